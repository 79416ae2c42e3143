/*
 * Runs the event tickets screen. An event id pushed into a relay restarts ticket and widget
 * loading. The results are merged into one view model relay along with the header, network,
 * location, map, transfer and sell, brightness and weather inputs, and every non-empty model is
 * sent to the view. Each input writes only its own slice of that model through setOrUpdateValue,
 * so the model builds up as sources arrive in any order. User actions navigate, send one-off
 * commands to the view, or call repositories whose later emissions come back through the streams
 * bound in start. Actions that read the loaded event find none until a Content value has arrived.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import arrow.core.Option
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfDownloadState
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution
import com.galrotro.android.location.controller.LocationController
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.asObservable
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.safeToV2
import com.galrotro.android.rx.util.setOrUpdateValue
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.api.model.LatLonLocation
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.response.MarketplacesUpdateResponse
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The presenter takes the main scheduler from rxSchedulerFactory, converted to an RxJava 1
 * scheduler, for its base class. The other dependencies are used directly by the stream wiring in
 * start and by the action handlers.
 */
class EventTicketsPresenterImpl(
    private val eventTicketsRepository: EventTicketsRepository,
    private val analytics: EventTicketsAnalytics,
    private val pdfRepository: PdfRepository,
    private val widgetsRepository: WidgetsRepository,
    private val dayOfEventNavigator: DayOfEventNavigator,
    private val transferSellController: EventTicketsTransferSellController,
    private val marketplaceController: MarketplaceController,
    private val googlePayPassesRepository: GooglePayPassesRepository,
    private val locationController: LocationController,
    private val networkStatusService: NetworkStatusService,
    private val weatherAttribution: WeatherAttribution,
    private val scheduleBrightnessHelper: ScheduleBrightnessHelper,
    private val logger: Logger,
    private val rxSchedulerFactory: RxSchedulerFactory2
) : BasePresenter<EventTicketsView>(RxJavaInterop.toV1Scheduler(rxSchedulerFactory.main())), EventTicketsPresenter {

    companion object {
        /**
         * Tag used when logging through the marketplace update subscriber.
         */
        private val TAG = EventTicketsPresenterImpl::class.java.simpleName
    }

    /**
     * Holds the current event id. Every accepted value, including a repeat of the same id,
     * restarts both repository observations in start, and reload relies on this by re-emitting the
     * stored id.
     */
    private val triggerRelay: BehaviorRelay<String> = BehaviorRelay.create()
    /**
     * Latest ticket load state from the repository. Only Content values carry a response that the
     * action handlers can read.
     */
    private val eventTicketData = BehaviorRelay.create<DayOfEventData<EventTicketsResponse>>()
    private val widgetData = BehaviorRelay.create<DayOfEventData<WidgetsResponse>>()
    private val mapData = BehaviorRelay.create<EventTicketsViewModel.MapData>()
    /**
     * Header content set from outside before or after start. Because it is a BehaviorRelay, a
     * value set before start is still delivered when start subscribes.
     */
    private val initialHeaderContent = BehaviorRelay.create<EventTicketContent>()
    /**
     * Single source of truth for the screen. Every stream writes a slice of it, and one
     * subscription in start forwards the non-empty models to the view.
     */
    private val viewModelRelay = BehaviorRelay.create<EventTicketsViewModel>()
    /**
     * Null while nothing has loaded or while the latest state is not Content, such as an error.
     * Callers therefore treat a missing event as nothing to act on.
     */
    private val event: EventTicketsResponse?
        get() = (eventTicketData.value as? DayOfEventData.Content<EventTicketsResponse>)?.response
    private val eventContent: Observable<DayOfEventData.Content<EventTicketsResponse>>
        get() = eventTicketData.ofType()

    init {
        // Runs at construction, so the brightness helper is wired to content before start is ever
        // called.
        scheduleBrightnessHelper.setSource(eventContent)
    }

    override fun setEventId(eventId: String) {
        // Has no effect on loading until start has connected the reload stream. After that, each
        // call starts a fresh fetch.
        triggerRelay.accept(eventId)
    }

    override fun setInitialData(it: EventTicketContent) {
        initialHeaderContent.accept(it)
    }

    /**
     * Wires every input stream into viewModelRelay and binds each subscription through the base
     * class. The order matters only for the reload stream, which must gain both subscribers before
     * connect.
     */
    override fun start() {
        super.start()

        // A header that arrives on its own creates the model if none exists, or replaces only the
        // header slice of an existing one.
        bind(initialHeaderContent.subscribe { header ->
            with(EventTicketsHeaderViewModel(header)) {
                viewModelRelay.setOrUpdateValue(
                    o = EventTicketsViewModel(header = this),
                    update = { it.copy(header = this) }
                )
            }
        })

        // Published so that a single upstream subscription feeds both the ticket and the widget
        // fetch. The shared emissions are moved to the io scheduler before either repository is
        // called.
        val reloadObservable = triggerRelay.observeOn(rxSchedulerFactory.io()).publish()

        bind(
            reloadObservable
                .switchMap { eventTicketsRepository.observeData(it) }
                .subscribe(eventTicketData::accept)
        )

        bind(
            reloadObservable
                .switchMap { widgetsRepository.observeData(it) }
                .subscribe(widgetData::accept)
        )

        // Connect runs after both subscribers are attached. Only then does the BehaviorRelay hand
        // over its stored id, so neither fetch misses the first emission.
        bind(reloadObservable.connect())

        val setFallbackError = AtomicBoolean(false)
        // Repeated errors after the first one are not passed on
        val listingsSwitch = eventTicketData.switchMap { data ->
            if (data is DayOfEventData.Error && setFallbackError.getAndSet(true)) {
                Observable.empty<DayOfEventData<EventTicketsResponse>>()
            } else {
                Observable.just(data)
            }
        }
        val setWidgetFallbackError = AtomicBoolean(false)
        // Follows the same first-error-only rule as the ticket stream, but non-error values also
        // pass through handleDirectionsIfNeeded before they are combined.
        val widgetSwitchData = widgetData.switchMap { data ->
            if (data is DayOfEventData.Error && setWidgetFallbackError.getAndSet(true)) {
                Observable.empty<DayOfEventData<WidgetsResponse>>()
            } else {
                Observable.just(data).handleDirectionsIfNeeded()
            }
        }
        bindToView(
            Observables.combineLatest(listingsSwitch, widgetSwitchData).observeOn(rxSchedulerFactory.main()),
            { pair ->
                val (data, widgetData) = pair
                // The snackbar appears only for an error that came without cached data. If a cache
                // was already emitted, the screen keeps showing it without a message.
                if (data is DayOfEventData.Error && !data.cacheEmitted) {
                    showErrorSnackbar(R.string.sg_error_network_issue)
                }

                // The header is null when no initial content was set. The update then writes a
                // null header together with the ticket and widget data.
                with(initialHeaderContent.value?.let { EventTicketsHeaderViewModel(it) }) {
                    viewModelRelay.setOrUpdateValue(
                        o = EventTicketsViewModel(this, data, widgetData),
                        update = { it.copy(header = this, eventTicketsData = data, widgetData = widgetData) }
                    )
                }
            },
            {
                // Covers a terminal error in the combined stream, not an Error value inside it.
                showErrorSnackbar(R.string.sg_error_network_issue)
            }
        )

        bind(networkStatusService.statusUpdates().toV2()
            .map { it.isConnected }
            .distinctUntilChanged()
            .observeOn(rxSchedulerFactory.main())
            .subscribe { connected ->
                viewModelRelay.setOrUpdateValue(
                    o = EventTicketsViewModel(hasNetwork = connected),
                    update = { it.copy(hasNetwork = connected) }
                )
            }
        )

        bindToView(
            locationController
                .observeLocationUpdates()
                .map { Option.fromNullable(it.first?.location) }
                .safeToV2(Option.empty<LatLonLocation>()),
            { locationOptional ->
                viewModelRelay.setOrUpdateValue(
                    o = EventTicketsViewModel(location = locationOptional.orNull()),
                    update = { it.copy(location = locationOptional.orNull()) }
                )
            },
            {
                showErrorSnackbar(R.string.sg_error_network_issue)
            }
        )

        // mapData is written by setMapData and updateLyftData. Each new value replaces the whole
        // map slice of the model.
        bindToView(
            mapData,
            { data ->

                viewModelRelay.setOrUpdateValue(
                    o = EventTicketsViewModel(mapData = data),
                    update = { it.copy(mapData = data) }
                )
            },
            { showErrorSnackbar(R.string.sg_error_network_issue) }
        )

        bindToView(
            transferSellController.model(),
            { model ->
                if (actionMode == TransferListingActionMode.STANDARD)
                    viewModelRelay.setOrUpdateValue(
                        o = EventTicketsViewModel(transferSellModel = model),
                        update = { it.copy(transferSellModel = model) }
                    )
                else syncListingTransferBottomSheet(model)
            },
            {
                showErrorSnackbar(R.string.sg_error_network_issue)
            }
        )

        bindToView(
            pdfRepository.pdfDownloadUpdates(),
            {
                // A finished download hides the loading snackbar and opens the PDF screen with the
                // resulting uri. An Error shows a message but does not call
                // hidePdfLoadingSnackbar.
                when (it) {
                    is PdfDownloadState.Loading -> showPdfLoadingSnackbar()
                    is PdfDownloadState.Error -> showErrorSnackbar(R.string.sg_error_loading_pdf)
                    is PdfDownloadState.Done -> {
                        hidePdfLoadingSnackbar()
                        dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.Ticket.Pdf(it.uri))
                    }
                }
            },
            { showErrorSnackbar(R.string.sg_error_loading_pdf) }
        )

        bind(
            viewModelRelay
                .filter { !it.isEmpty }
                .subscribe { sendToView { view -> view.setModel(it) } }
        )

        bindToView(
            googlePayPassesRepository.passesUri()
                .flatMap { it.asObservable() },
            { uri ->
                openGooglePayPasses(uri)
                googlePayPassesRepository.consumeCachedPass()
            },
            {
                showGooglePayPassesError()
                googlePayPassesRepository.consumeCachedPass()
            }
        )

        bindToView(
            googlePayPassesRepository.passesUri()
                .flatMap { it.requestState() },
            { },
            { showGooglePayPassesError() }
        )

        // Weather visibility is read once per start rather than observed, so a change to
        // weatherAttribution.shouldShow is seen only on the next start.
        EventTicketsViewModel.WeatherData(weatherAttribution.shouldShow)
            .let { data ->
                viewModelRelay.setOrUpdateValue(
                    EventTicketsViewModel(weatherData = data),
                    { it.copy(weatherData = data) }
                )
            }

        bindToView(
            scheduleBrightnessHelper.stateUpdates,
            {
                viewModelRelay.setOrUpdateValue(
                    o = EventTicketsViewModel(brightnessModeEnabled = true),
                    update = { it.copy(brightnessModeEnabled = true) }
                )
            },
            { }
        )
    }

    override fun reload() {
        // Does nothing before an event id has been set. Otherwise it re-emits the current id,
        // which restarts both fetches through the switchMaps in start.
        if (triggerRelay.hasValue()) {
            triggerRelay.value?.let(triggerRelay::accept)
        }
    }

    override fun openCarousel(ticketGroup: EventTicketGroup, ticket: EventTicket?) {
        // Uses the loaded event's id, so nothing opens until Content has arrived. A null ticket
        // opens the carousel without a ticket id.
        event?.let { event ->
            DayOfEventScreen.EventTickets.Carousel.Data(
                eventId = event.eventId,
                ticketGroupId = ticketGroup.id,
                ticketId = ticket?.id
            ).let {
                dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.Carousel(it))
            }
        }
    }

    override fun openTicket(eventTicket: EventTicket, ticketGroup: EventTicketGroup) {
        // Only the PDF and SCREENSHOT modes act. Barcode and placeholder groups are shown in place
        // and do nothing on tap.
        when (ticketGroup.displayMode) {
            EventTicketGroup.DisplayMode.PDF -> openPdf(ticketGroup)
            EventTicketGroup.DisplayMode.SCREENSHOT -> dayOfEventNavigator.navigate(
                DayOfEventScreen.EventTickets.Ticket.Screenshot(
                    ticket = eventTicket,
                    ticketGroup = ticketGroup
                )
            )
            EventTicketGroup.DisplayMode.BARCODE_SQUARE,
            EventTicketGroup.DisplayMode.BARCODE_RECTANGLE,
            EventTicketGroup.DisplayMode.PLACEHOLDER -> {
                // no-op
            }
        }
    }

    override fun openPdf(ticketGroup: EventTicketGroup) {
        // Does nothing for a group without a PDF url. The download result comes back through the
        // pdfDownloadUpdates subscription in start, and the call passes the current event id, or
        // orEmpty's default when no id is set.
        ticketGroup.pdf?.url?.let { url ->
            pdfRepository.downloadPdf(ticketGroup.id, url, triggerRelay.value.orEmpty())
        }
    }

    override fun navigateToSell(parent: EventTicketsResponse, ticketGroup: EventTicketGroup, tickets: List<EventTicket>) {
        dayOfEventNavigator.navigate(DayOfEventScreen.Sell.Ticket(parent, ticketGroup, tickets))
    }

    override fun navigateToSend(parent: EventTicketsResponse, ticketGroup: EventTicketGroup, tickets: List<EventTicket>?) {
        dayOfEventNavigator.navigate(DayOfEventScreen.Send(parent, ticketGroup, tickets))
    }

    override fun navigateToHelpfulLink(action: EventTicketsResponse.Action) {
        // An action with no type returns early. Types not listed fall to the else branch and do
        // nothing.
        when (action.type ?: return) {
            EventTicketsResponse.Action.Type.SUPPORT ->
                dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.HelpfulLinks.Support(action.meta))

            EventTicketsResponse.Action.Type.DIRECTIONS ->
                dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.HelpfulLinks.Directions(action))

            EventTicketsResponse.Action.Type.VIEW_PDF -> {
                onPdfActionClick()
            }

            EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES -> {
                // A missing meta or flag means adding multiple passes is treated as disabled.
                onGooglePayPassesClicked(action.meta?.multiplePassAdding ?: false)
            }

            else -> Unit
        }
    }

    private fun onPdfActionClick() {
        // union builds a set, so a group that appears in both ticketGroups and passes is counted
        // once. For example, two groups with PDFs plus one without gives two entries, which opens
        // the picker sheet.
        val pdfs = event
            ?.let { event ->
                (event.ticketGroups?.data.orEmpty() union event.passes?.data.orEmpty())
                    .filter { it.pdf != null }
            }
            .orEmpty()

        if (pdfs.isEmpty()) return

        // A single PDF opens directly without the picker, and no PDFs means nothing happens.
        if (pdfs.size == 1) {
            openPdf(pdfs[0])
        } else {
            sendToView(OpenPdfBottomSheet(pdfs))
        }
    }

    override fun navigateToAdditionalNotes(eventId: String?, ticketGroup: EventTicketGroup) {
        dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.AdditionalNotes(eventId, ticketGroup))
    }

    override fun onListingTransferActionClick(
        data: ListingTransferData,
        action: ListingTransferData.Action
    ) {
        // A missing action type returns early. DELIST and CANCEL both go through the controller,
        // and its result comes back on transferListener.
        when (val type = action.type ?: return) {
            ListingTransferData.Action.Type.DELIST, ListingTransferData.Action.Type.CANCEL -> {
                transferSellController.cancel(
                    data = data,
                    type = type,
                    listener = transferListener
                )
            }
            // Applies only to listings, not to other transfer data. When there is another
            // marketplace to edit, the edit sheet opens; otherwise partner codes are shown. The
            // transfer sheet closes in either case.
            ListingTransferData.Action.Type.LIST -> {
                (data as? EventTicketListings.Listing)?.let { listing ->
                    TicketSaleEditMarketplaceBottomSheetDialog.EditMarketplaceData.from(listing)
                        .let { editMarketplaceData ->
                            if (editMarketplaceData.nextMarketplace != null)
                                sendToView(OpenEditMarketplaceBottomSheet(editMarketplaceData))
                            else
                                openPartnerCodes(listing)
                        }
                    sendToView(CloseListingTransferBottomSheetAfterList)
                }
            }
            // The edit screen needs the loaded response from the current view model, so no
            // navigation happens without Content. The close command is sent even then, and also
            // for data that is not a listing.
            ListingTransferData.Action.Type.EDIT -> {
                (data as? EventTicketListings.Listing)?.let { listing ->
                    (viewModelRelay.value?.eventTicketsData as? DayOfEventData.Content<EventTicketsResponse>)
                        ?.let {
                            dayOfEventNavigator.navigate(
                                DayOfEventScreen.Sell.Listing(
                                    it.response,
                                    listing.ticketGroupId,
                                    listing
                                )
                            )
                        }
                }
                sendToView(CloseListingTransferBottomSheetAfterEdit)
            }
            ListingTransferData.Action.Type.OPTIONS -> Unit // no-op
        }
    }

    override fun onTransferListingMutliActionClick(data: ListingTransferData) {
        // Setting this first makes later transferSell models go to the bottom sheet, as checked in
        // start.
        actionMode = TransferListingActionMode.BOTTOM_SHEET

        sendToView(OpenListingTransferBottomSheet(data))
    }

    enum class TransferListingActionMode {
        STANDARD,
        BOTTOM_SHEET
    }

    /**
     * Starts as STANDARD, so transfer models go to the screen model until a multi-action sheet is
     * opened.
     */
    private var actionMode = TransferListingActionMode.STANDARD

    private val transferListener = object : EventTicketsTransferSellController.Listener {
        override fun onCancelSuccess(data: ListingTransferData, type: ListingTransferData.Action.Type) {
            // Closes the sheet if one was open, then reloads the tickets so that the cancelled
            // listing or transfer is refreshed.
            handleDialogState()

            reload()

            // Only DELIST and CANCEL have a success message. Any other type gets null, and no
            // message is sent.
            val message = when (type) {
                ListingTransferData.Action.Type.DELIST -> R.string.sg_delist_success
                ListingTransferData.Action.Type.CANCEL -> R.string.sg_transfer_canceled_success
                else -> null
            }

            message?.let {
                sendToView(EventTicketsPresenterImplOnCancelSuccess(it))
            }
        }

        override fun onCancelError(data: ListingTransferData, type: ListingTransferData.Action.Type) {
            handleDialogState()

            sendToView(EventTicketsPresenterImplOnCancelError)
        }
    }

    /**
     * Sends the close command only while a sheet is open, and returns to STANDARD so that later
     * models go back to the screen.
     */
    fun handleDialogState() {
        if (actionMode == TransferListingActionMode.BOTTOM_SHEET) {
            sendToView(CloseListingTransferBottomSheetAfterCancel)
            actionMode = TransferListingActionMode.STANDARD
        }
    }

    override fun listingTransferBottomSheetClosed() {
        // Keeps actionMode in step when the user dismisses the sheet without finishing an action.
        actionMode = TransferListingActionMode.STANDARD
    }

    override fun openPartnerCodes(listing: EventTicketListings.Listing) {
        analytics.onMorePartnerCodesClicked()

        sendToView(OpenPartnerCodesBottomSheet(listing))
    }

    override fun updateListingMarketplaces(listingId: String, request: MarketplacesUpdateRequest) {
        // The request is subscribed on io and observed on the main thread. Loading is shown on
        // start, and success shows a message and then reloads the tickets so the new marketplaces
        // appear.
        bind(
            marketplaceController
                .updateListingMarketplaces(listingId, request)
                .safeToV2(MarketplacesUpdateResponse())
                .subscribeOn(rxSchedulerFactory.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(GalroTroSubscriber2.builder<MarketplacesUpdateResponse>(TAG, logger)
                    .onAnalyticsSuccess { }
                    .onAnalyticsError { _, _ -> }
                    .onStart { sendToView(ShowEditMarketplaceLoading) }
                    .onNext {
                        sendToView(ShowEditMarketplaceSuccess)
                        reload()
                    }
                    .onError(true) { sendToView(ShowEditMarketplaceError) }
                    .build()
                )
        )
    }

    override fun onGooglePayPassesClicked(multiEnabled: Boolean) {
        // Unlike the PDF action, this uses list concatenation, so a group present in both
        // ticketGroups and passes is counted twice.
        val passes = event?.let { event ->
            (event.ticketGroups?.data.orEmpty() + event.passes?.data.orEmpty())
                .filter { group -> group.hasTicketsWithGooglePay() }
        }.orEmpty()

        if (passes.isNotEmpty()) {
            // A single group skips the group picker. With none, an error is shown instead.
            if (passes.size == 1) onGooglePayPassesGroupClicked(passes[0], multiEnabled)
            else sendToView(OpenGooglePayPassesBottomSheet(passes, multiEnabled))
        } else {
            sendToView(ShowNoGooglePayPassesError)
        }

        // Analytics always fire, with the literal "null" as the event id when no event is loaded,
        // plus the first matching group, if any.
        analytics.onGooglePayPassesClicked(
            event?.eventId ?: "null",
            passes.getOrNull(0)
        )
    }

    override fun onGooglePayPassesGroupClicked(ticketGroup: EventTicketGroup, multiEnabled: Boolean) {
        // Only tickets with a non-empty Google Pay url count. Exactly one goes straight to
        // selection; any other count, including zero, opens the ticket picker.
        val tickets = ticketGroup.tickets.filter { it.googlePayUrl.isNullOrEmpty().not() }
        if (tickets.size == 1) onGooglePayPassSelected(tickets)
        else sendToView(OpenGooglePayPassesGroupBottomSheet(tickets, multiEnabled))
    }

    override fun onGooglePayPassSelected(eventTickets: List<EventTicket>) {
        val ticketIds = eventTickets.map { it.id }.toList()
        // An empty selection shows an error instead of requesting a pass. The resulting uri
        // arrives through the passesUri subscriptions in start.
        if (ticketIds.isNotEmpty()) {
            googlePayPassesRepository.getGooglePayPassUri(ticketIds)
        } else sendToView(ShowEmptyGooglePayPassSelectionError)
    }

    override fun onMultiplePassesSelected() {
        // Uses the url of the first Google Pay passes action. If no action, meta or url exists,
        // nothing is requested.
        event?.actions
            ?.firstOrNull { it.type == EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES }
            ?.meta
            ?.url
            ?.let { url ->
                googlePayPassesRepository.getGooglePayPassUri(url)
            }
    }

    override fun setMapData(mapData: EventTicketsViewModel.MapData) {
        // Incoming Lyft data is ignored, and the Lyft data already stored is kept. For example, a
        // new map with blank Lyft data still shows the earlier cost and eta.
        val existing = this.mapData.value?.lyftData ?: EventTicketsViewModel.MapData.LyftData()

        this.mapData.accept(
            mapData.copy(
                lyftData = existing
            )
        )
    }

    override fun updateLyftData(costEstimate: LyftCostEstimate?, eta: LyftEta?) {
        // The first argument is always true here, and the given cost and eta may be null.
        val lyftData = EventTicketsViewModel.MapData.LyftData(
            true,
            costEstimate,
            eta
        )

        // Replaces only the Lyft part if map data exists. Otherwise it creates map data holding
        // just this Lyft data.
        mapData.setOrUpdateValue(
            o = EventTicketsViewModel.MapData(lyftData = lyftData),
            update = { it.copy(lyftData = lyftData) }
        )
    }

    private fun Observable<DayOfEventData<WidgetsResponse>>.handleDirectionsIfNeeded(): Observable<DayOfEventData<WidgetsResponse>> {
        // The first valid Directions widget gets its map hover view; without one nothing changes.
        return toView { widgetData -> PrepMapWidgetHoverView(this, widgetData) }
    }

    override fun onGenericListViewMoreClicked(
        bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData,
        items: List<WidgetsResponse.Widget.GenericList.Item>
    ) {
        // Opens a screen listing the given items under the banner's data.
        dayOfEventNavigator.navigate(
            DayOfEventScreen.EventTickets.GenericList(
                bannerData,
                items
            )
        )
    }
}
