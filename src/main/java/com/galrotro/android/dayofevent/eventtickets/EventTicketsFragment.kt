/*
 * Shows one event's tickets and related widgets in a RecyclerView built from Epoxy models, and
 * routes user actions to the presenters. The presenter pushes each EventTicketsViewModel through
 * setModel into viewModelRelay. subscribe(), run from onStart, styles the slant decoration on the
 * main thread, converts the model to Epoxy models on a computation thread and hands them to the
 * controller; side streams log analytics once per start. Calendar actions go through
 * calendarDelegate and calendarPresenter, and map actions go through mapWidgetController and
 * mapWidgetUiController. The order matters: onCreate seeds the presenter, onStart binds the
 * presenters before subscribing, and AutoDispose ends those subscriptions at onStop, where the
 * presenters are unbound.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.calendar.CalendarRouter
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationPresenter
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics
import com.galrotro.android.dayofevent.eventtickets.analytics.HelpAnalyticsData
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsPresenter
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsView
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.eventtickets.mvp.hasTicketsWithGooglePay
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellBottomSheetDialog
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCustomTicketsBackgroundViewBehavior
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsHeadlineViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsLoadingStateViewModel_
import com.galrotro.android.dayofevent.generic.content.GenericContentClickHandler
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsEventTicketPointerData
import com.galrotro.android.dayofevent.orderstatus.OrderStatusDetailsFragment
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData.Content
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.android.dayofevent.ticketsale.TicketSalePartnerCodesBottomSheetDialog
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsSlideReturn
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.ui.view.shouldDisplayLayeredImages
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderCustomTicketsViewModel_
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderViewModel_
import com.galrotro.android.dayofevent.ui.view.shared.GridLayoutManagerExactVerticalOffset
import com.galrotro.android.dayofevent.ui.view.shared.KeylineViewModel_
import com.galrotro.android.dayofevent.ui.view.shared.SlantItemDecoration
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetControllerHost
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetUiController
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetHoverView
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.sensor.TranslationUpdater
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.animation.TransitionListener
import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder
import com.galrotro.android.ui.recyclerview.attachViewShownListener
import com.galrotro.android.ui.utilities.PermissionsHelper
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.WindowUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setTransitionNameCompat
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.java.util.toColorIntOrNull
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from

import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.android.synthetic.main.sg_event_tickets_fragment.view.*

class EventTicketsFragment : BaseGalroTroFragment<Parcelable, EventTicketsFragmentComponent>(), EventTicketsView, MapWidgetControllerHost, TransitionListener {

    // Set once when the instance is constructed, as milliseconds since boot not counting deep
    // sleep, so it can be compared with later SystemClock.uptimeMillis readings.
    val instanceCreateTime = SystemClock.uptimeMillis()

    // Every @Inject field is filled by injectSelf through the component from
    // generateFragmentComponent; reading one before injection throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var analytics: EventTicketsAnalytics

    // Bound in onStart and unbound in onStop; while bound it drives the screen by calling setModel
    // and the open/sync/close methods below.
    @Inject
    lateinit var presenter: EventTicketsPresenter

    // Bound to calendarDelegate in onStart, so it reads the calendar event from the latest view
    // model and asks this fragment to show the add-to-calendar dialog.
    @Inject
    lateinit var calendarPresenter: CalendarIntegrationPresenter

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject
    lateinit var calendarRouter: CalendarRouter

    @Inject
    lateinit var calendarSelectNotifier: CalendarSelectNotifier

    @Inject
    lateinit var locationClient: MapWidgetLocationClient

    // Gets its listener in onCreate and is bound to this host in onStart; its permission results
    // and transit times feed updateMapData.
    @Inject
    lateinit var mapWidgetController: MapWidgetController

    // Registered in onResume only when the layered-image layout asked for sensor events, and
    // always unregistered in onPause.
    @Inject
    lateinit var sensorTranslationUpdater: TranslationUpdater

    @Inject
    lateinit var scheduleBrightnessHelper: ScheduleBrightnessHelper

    @Inject
    lateinit var customTabsController: CustomTabsController

    @Inject
    lateinit var calendarPreferences: CalendarPreferences

    @Inject
    lateinit var ticketSaleAnalytics: TicketSaleAnalytics

    @Inject
    lateinit var dayOfEventTracking: DayOfEventTracking

    // A BehaviorRelay keeps the latest model, so response(viewModelRelay) can read it
    // synchronously and each new subscribe() replays it at once; the relay never completes or
    // errors.
    private val viewModelRelay: BehaviorRelay<EventTicketsViewModel> = BehaviorRelay.create()
    // Holds the output of EventTicketsEpoxyTransformer; besides feeding the controller, it is
    // passed to attachViewShownListener so shown-item analytics can map positions back to models.
    private val epoxyModelRelay: BehaviorRelay<List<EpoxyModel<*>>> = BehaviorRelay.create()
    // Created in onViewCreated, so each new view gets a fresh controller and adapter.
    private lateinit var epoxyController: SimpleEpoxyController

    private lateinit var gridLayoutManager: GridLayoutManagerExactVerticalOffset

    // Index of the first model after the header block, or -1 before any non-empty model list or
    // when every model is a header type; the layout manager reads it through a lambda, so updates
    // apply without rebuilding it.
    private var slantItemIndex = -1
    // One shared instance: subscribe() recolours it for each model and attaches it to the list
    // only for layouts other than layered image.
    private val slantItemDecoration = SlantItemDecoration()

    // Each bottom sheet reference is kept so that later sync or close calls from the presenter
    // reach the same dialog; null means no sheet of that kind is tracked.
    private var transferSellBottomSheet: EventTicketsTransferSellBottomSheetDialog? = null
    private var editMarketPlaceBottomSheet: TicketSaleEditMarketplaceBottomSheetDialog? = null
    private var partnerCodesBottomSheet: TicketSalePartnerCodesBottomSheetDialog? = null

    // Reused by showGooglePayPassesLoading while it is non-null, and cleared by
    // hideGooglePayPassesLoading so the next show creates a new dialog.
    private var loadingBottomSheetDialog: LoadingBottomSheetDialog? = null

    // Created on first access against the current view's coordinator layout, and stays visible
    // until hidePdfLoadingSnackbar dismisses it because it is indefinite.
    private val loadingSnackbar by lazy {
        Snackbar.make(
            requireView().coordinatorLayout,
            R.string.sg_pdf_loading_text,
            Snackbar.LENGTH_INDEFINITE
        )
    }

    // Read once from the arguments; arguments!! throws if the fragment was created without them,
    // which newInstance never does.
    private val eventId: String? by lazy {
        arguments!!.getString(ARG_EVENT_ID)
    }

    // Callback object handed to EventTicketsEpoxyTransformer.convert, so every Epoxy model it
    // builds reports clicks and load events back here; most methods log analytics first and then
    // delegate to the presenter.
    private val listener: EventTicketsEpoxyTransformer.Listener =
        object : EventTicketsEpoxyTransformer.Listener {
            // Also used by the transfer bottom sheet, so actions from either place are logged the
            // same way before the presenter handles them.
            override fun onClick(data: ListingTransferData, action: ListingTransferData.Action) {
                analytics.onListingTransferActionClick(data, action)
                presenter.onListingTransferActionClick(data, action)
            }

            override fun onClickCollapsedButton(data: ListingTransferData) {
                presenter.onTransferListingMutliActionClick(data)
            }

            override fun onClickDetails(data: OrderStatus) {
                // Details and header clicks open the same order status dialog; when the fragment
                // has no fragmentManager, nothing is shown.
                OrderStatusDetailsFragment.newInstance(eventId, data).let { dialog -> fragmentManager?.let { dialog.show(it, null) } }
            }

            override fun onClickHeader(data: OrderStatus) {
                OrderStatusDetailsFragment.newInstance(eventId, data).let { dialog -> fragmentManager?.let { dialog.show(it, null) } }
            }

            override fun openCarousel(ticketGroup: EventTicketGroup, ticket: EventTicket?) {
                presenter.openCarousel(ticketGroup, ticket)
            }

            override fun openTicket(eventTicket: EventTicket, ticketGroup: EventTicketGroup) {
                // Before any ticket response has loaded, the event id sent to analytics is an
                // empty string.
                analytics.onOpenTicket(response(viewModelRelay)?.eventId.orEmpty(), eventTicket, ticketGroup)
                presenter.openTicket(eventTicket, ticketGroup)
            }

            override fun openSend(
                parent: EventTicketsResponse,
                ticketGroup: EventTicketGroup,
                tickets: List<EventTicket>
            ) {
                analytics.onClickSell(ticketGroup)
                presenter.navigateToSend(parent, ticketGroup, tickets)
            }

            override fun openSell(
                parent: EventTicketsResponse,
                ticketGroup: EventTicketGroup,
                tickets: List<EventTicket>
            ) {
                analytics.onClickSell(ticketGroup)
                presenter.navigateToSell(parent, ticketGroup, tickets)
            }

            override fun openAdditionalInfo(ticketGroup: EventTicketGroup) {
                presenter.navigateToAdditionalNotes(eventId, ticketGroup)
            }

            override fun onClick(
                contentContext: GenericContentContext,
                action: GenericContent.Item.ItemAction.Action?
            ) {
                // Analytics are logged only for a non-null action, but the click handler is called
                // even when the action is null.
                action?.let { analytics.onClickGenericContent(contentContext, it) }
                GenericContentClickHandler.handleClick(
                    this@EventTicketsFragment,
                    customTabsController,
                    action
                )
            }

            override fun onWeatherAttributionClicked() {
                // Opens the attribution URL from a string resource in a custom tab, using the
                // hosting activity.
                customTabsController.safeOpen(
                    activity as Activity,
                    Uri.parse(context!!.getString(R.string.sg_dark_sky_url))
                )
            }

            override fun onClickHelpfulLink(action: EventTicketsResponse.Action) {
                // Only the CALENDAR type takes a different path, running the local calendar flow
                // as a non-denial click; a null type and the other four types all go to the
                // presenter's navigateToHelpfulLink.
                when (action.type) {
                    null -> presenter.navigateToHelpfulLink(action)
                    EventTicketsResponse.Action.Type.CALENDAR -> {
                        onClickCalendar(false)
                    }
                    EventTicketsResponse.Action.Type.SUPPORT,
                    EventTicketsResponse.Action.Type.VIEW_PDF,
                    EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES,
                    EventTicketsResponse.Action.Type.DIRECTIONS -> {
                        presenter.navigateToHelpfulLink(action)
                    }
                }

                // Runs after the action is dispatched and is skipped entirely while no ticket
                // response is loaded.
                response(viewModelRelay)
                    ?.apply {
                        analytics.onHelpfulLinkClick(action, HelpAnalyticsData.from(this))
                    }
            }

            override fun onTicketShown(ticketGroup: EventTicketGroup, eventTicket: EventTicket) {
                // Shown-ticket analytics need an event id, so tickets shown before the response
                // loads are not logged.
                response(viewModelRelay)?.eventId?.let {
                    analytics.onTicketShown(
                        it,
                        ticketGroup,
                        eventTicket,
                        ticketGroup.hasTicketsWithGooglePay()
                    )
                }
            }

            override fun onErrorRetryClick() {
                presenter.reload()
            }

            override fun onClickLyft(widgetContext: GenericContentContext.Widgets) {
                analytics.onClickLyft(widgetContext)
            }

            override fun onLyftDataLoaded(costEstimate: LyftCostEstimate?, eta: LyftEta?) {
                presenter.updateLyftData(costEstimate, eta)
            }

            override fun onHeaderLoaded() {
                // When the header finishes loading, the postponed enter transition is scheduled
                // with an upper bound of 125.
                runPostponedEnterTransition(125)
            }

            override fun onGenericListViewMoreClick(
                bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData,
                items: List<WidgetsResponse.Widget.GenericList.Item>
            ) {
                presenter.onGenericListViewMoreClicked(bannerData, items)
            }

            override fun onGooglePayPassesClick(multiEnabled: Boolean) {
                presenter.onGooglePayPassesClicked(multiEnabled)
            }
        }

    // Gives the calendar presenter access to the current response and to this fragment's dialog;
    // the event is null until a ticket response has loaded.
    private val calendarDelegate = object : CalendarDelegate(this) {
        override fun getCalendarEventFromViewModel() =
            response(viewModelRelay)
                ?.let {
                    CalendarEvent.from(it)
                }

        override fun showAddToCalendarDialog() {
            this@EventTicketsFragment.showAddToCalendarDialog()
        }
    }

    // The positive button turns calendar integration on in preferences and then proceeds, while
    // the negative button proceeds this once without changing the preference. Both buttons dismiss
    // the dialog. Nothing is shown if the fragment has no activity or no fragmentManager.
    fun showAddToCalendarDialog() {
        val activity = activity ?: return
        GalroTroDialogBuilder(activity, tag)
            .apply {
                setTitle(R.string.sg_add_to_calendar_title)
                setContentText(R.string.sg_add_to_calendar_message)
                setPositiveButton(R.string.sg_add_to_calendar_always)
                setNegativeButton(R.string.sg_add_to_calendar_just_once)
            }
            .build()
            .apply {
                setOnPositiveClickListener(object : GalroTroDialogBuilder.OnDialogButtonClickListener {
                    override fun onDialogButtonClicked(
                        dialogFragment: DialogFragment,
                        tag: String?,
                        button: View?
                    ) {
                        calendarPreferences.setCalendarIntegrationEnabled(true)
                        onClickCalendar(false)
                        dialogFragment.dismiss()
                    }
                })

                setOnNegativeClickListener(object : GalroTroDialogBuilder.OnDialogButtonClickListener {
                    override fun onDialogButtonClicked(
                        dialogFragment: DialogFragment,
                        tag: String?,
                        button: View?
                    ) {
                        onClickCalendar(false)
                        dialogFragment.dismiss()
                    }
                })
            }
            .let { dialog -> fragmentManager?.let { dialog.show(it, DIALOG_ADD_TO_CALENDAR) } }
    }

    // Does nothing until a ticket response has loaded; otherwise it passes the event and whether
    // this call follows a permission denial to the calendar presenter.
    private fun onClickCalendar(fromPermissionDenial: Boolean = false) {
        getCalendarEventFromViewModel()?.let {
            calendarPresenter.onClickAddOrShow(it, fromPermissionDenial)
        }
    }

    // Builds a CalendarEvent from the current response, returning null until the response has
    // loaded.
    private fun getCalendarEventFromViewModel() =
        response(viewModelRelay)
            ?.let {
                CalendarEvent.from(it)
            }

    // Calendar permission results are handled here; every other request code goes to the map
    // controller, which calls updateMapData through the supplied lambda.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_PERMISSION_CALENDAR -> {
                // if denied, continue and open the calendar event
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onClickCalendar(false)
                } else {
                    onClickCalendar(true)
                }
            }

            else -> {
                mapWidgetController.onRequestPermissionsResult(requestCode, grantResults) {
                    updateMapData()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from the app preferences screen, the calendar flow resumes only if both read
        // and write calendar permissions are now granted; otherwise the result is dropped.
        if (requestCode == REQUEST_CALENDAR_ACCESS_FROM_APP_PREFERENCES) {
            if (PermissionsHelper.hasAllPermissions(
                    context,
                    Manifest.permission.READ_CALENDAR,
                    Manifest.permission.WRITE_CALENDAR
                )
            ) {
                onClickCalendar(false)
            }
            return
        } else if (requestCode == 27) {
            // For request code 27, RESULT_OK and RESULT_CANCELED stay silent; any other result
            // code shows the generic error.
            if (resultCode != Activity.RESULT_OK && resultCode != Activity.RESULT_CANCELED) {
                showError(R.string.sg_chat_generic_error)
            }
        }
    }

    // The initial pointer data is given to the presenter before the event id. The cast assumes the
    // stored parcelable is an EventTicketContent and throws ClassCastException otherwise. Without
    // arguments, neither call is made.
    override fun onCreate() {
        super.onCreate()
        val arguments = arguments
        if (arguments != null) {
            val ticketPointer = getEventTicketPointerData(arguments)
            if (ticketPointer != null) {
                presenter.setInitialData(ticketPointer as EventTicketContent)
            }
            presenter.setEventId(eventId!!)
        }
        mapWidgetController.setListener(mapControllerListener)
        sensorTranslationUpdater.resetOrientation()
        locationClient.bind(context!!)
    }

    // Returns null when the bundle is null or has no pointer entry.
    private fun getEventTicketPointerData(bundle: Bundle?): Parcelable? {
        return bundle?.getParcelable(ARG_PARENT_TICKET_POINTER_DATA)
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sg_event_tickets_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new controller for each view creation keeps the adapter tied to the RecyclerView
        // created with this view.
        epoxyController = NoDuplicateSimpleEpoxyController()

        // The span size lookup comes from the Epoxy controller, so each model decides how many
        // grid columns it takes.
        gridLayoutManager = GridLayoutManagerExactVerticalOffset(
            context = requireContext(),
            slantIndexProvider = { slantItemIndex }
        ).apply {
            spanSizeLookup = epoxyController.spanSizeLookup
        }
        requireView().recyclerEventTickets.apply {
            layoutManager = gridLayoutManager
            adapter = epoxyController.adapter

            // The 16 is in dp and is converted to pixels for the current screen density before it
            // reaches the decoration.
            addItemDecoration(EventTicketsItemDecoration(this, 16.dpToPx(context), 0))
            // Reports each model as it is shown, together with the current event id or an empty
            // string when none has loaded.
            attachViewShownListener(epoxyModelRelay, this@EventTicketsFragment) {
                analytics.onShown(it, response(viewModelRelay)?.eventId.orEmpty())
            }
        }

        // The scroll listener links list scrolling to the app bar; onDestroyView removes it with
        // clearOnScrollListeners.
        requireView().layoutAppBar.apply {
            requireView().recyclerEventTickets.addOnScrollListener(
                EventTicketsScrollListener(
                    recyclerView = requireView().recyclerEventTickets,
                    appBarLayout = this
                )
            )
        }

        requireView().coordinatorLayout.setStatusBarBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.sg_statusbar_color)
        )
    }

    // The map UI is unbound from the destroyed list here; onResume rebinds it to the new list
    // through bindIfNotAlready.
    override fun onDestroyView() {
        super.onDestroyView()
        requireView().recyclerEventTickets.clearOnScrollListeners()
        mapWidgetController.onDestroyView()
        mapWidgetUiController?.unbind()
    }

    // Assumes the activity's component implements EventTicketsFragmentComponentProvider; any other
    // type throws ClassCastException here.
    override fun generateFragmentComponent(activityComponent: Any?): EventTicketsFragmentComponent =
        (activityComponent as EventTicketsFragmentComponentProvider)
            .eventTicketsFragmentComponentBuilder()
            .build()

    override fun injectSelf(fragmentComponent: EventTicketsFragmentComponent) =
        fragmentComponent.inject(this)

    override fun createInitialState(): Parcelable? = null

    // Presenters are bound before subscribe(), and the replayed latest model from viewModelRelay
    // repopulates the list right away after a restart.
    override fun onStart() {
        super.onStart()
        presenter.bind(this)
        calendarPresenter.bind(calendarDelegate)
        mapWidgetController.bind(this)

        subscribe()
    }

    // Set only by the layered-image branch in subscribe(), and read in onResume to decide whether
    // to register for sensor events.
    private var shouldListenToSensorEvents: Boolean = false

    // Each call creates new subscriptions; they are tied to this fragment's lifecycle through
    // AutoDispose, so when called from onStart they end at onStop and the next onStart rebuilds
    // them.
    @SuppressLint("CheckResult")
    fun subscribe() {
        // View work runs on the main scheduler, the model-to-Epoxy conversion runs on the
        // computation scheduler, and share() lets the chain be consumed once.
        viewModelRelay
            .observeOn(rxSchedulerFactory.main())
            .doOnNext { model ->
                model.header?.data?.let { data ->
                    data.displayInfo?.let { header ->

                        slantItemDecoration.setColor(
                            header
                                .takeIf {
                                    // Only the TWO_LOGO layout uses the header background colour;
                                    // any other layout, or a missing or unparseable colour, gets
                                    // black from resources.
                                    it.layout == EventTicketDisplayInfoLayout.TWO_LOGO
                                }
                                ?.colors
                                ?.headerBackground
                                ?.toColorIntOrNull() // unparseable colors fall back to the default below
                                ?: requireContext().getColorCompat(R.color.sg_black)
                        )

                        // For the layered-image layout the list background is cleared so the
                        // custom background view inserted behind the list shows through.
                        if (header.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE) {
                            requireView().recyclerEventTickets.background = null
                        }
                    }

                    // RecyclerView throws IllegalStateException if item decorations are
                    // invalidated while it is computing a layout, so that case is skipped here.
                    if (!requireView().recyclerEventTickets.isComputingLayout) {
                        requireView().recyclerEventTickets.invalidateItemDecorations()
                    }
                }
            }
            .observeOn(rxSchedulerFactory.computation())
            .share()
            .map { viewModel -> EventTicketsEpoxyTransformer.convert(viewModel, requireContext(), listener) }
            .`as`(autoDisposable(from(this)))
            .subscribe(epoxyModelRelay::accept)

        // Only model lists that pass NonEmptyModels reach the controller. For example, for
        // [EventTicketsHeaderViewModel_, KeylineViewModel_, EventTicketsHeadlineViewModel_, ticket
        // model], the slant index becomes 3.
        epoxyModelRelay
            .filter(NonEmptyModels)
            .observeOn(rxSchedulerFactory.main())
            .`as`(autoDisposable(from(this)))
            .subscribe(Consumer { models ->
                // the slant starts at the first model past the header section
                slantItemIndex = models
                    .indexOfFirst {
                        it !is EventTicketsLoadingStateViewModel_ &&
                            it !is EventTicketsHeaderCustomTicketsViewModel_ &&
                            it !is EventTicketsHeaderViewModel_ &&
                            it !is EventTicketsHeadlineViewModel_ &&
                            it !is KeylineViewModel_
                    }

                // Models are set before the decorations are invalidated, so the slant is redrawn
                // at the new slantItemIndex.
                epoxyController.setModels(models)
                if (!requireView().recyclerEventTickets.isComputingLayout) {
                    requireView().recyclerEventTickets.invalidateItemDecorations()
                }
            })

        // After the user picks a calendar, its id is stored in preferences and the pending
        // add-to-calendar action continues.
        calendarSelectNotifier
            .onCalendarSelected
            .`as`(autoDisposable(from(this)))
            .subscribe(
                Consumer { calendarId ->
                    calendarPreferences.setUserCalendarId(calendarId)

                    // continue with the action
                    onClickCalendar(false)
                }
            )

        // Tracking is built from the same relay on the io scheduler; each of the three chains
        // below subscribes on its own.
        val tracking = viewModelRelay
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

        // firstElement logs the screen view once per subscribe(), on the first loaded ticket
        // content. onScreenShown is added only when there is exactly one ticket group: with one
        // group it gets that group, and with two it is skipped.
        tracking
            .filter(EventTicketsDataPredicate)
            .map { it.eventTicketsData }
            .ofType<Content<EventTicketsResponse>>()
            .firstElement()
            .`as`(autoDisposable(from(this)))
            .subscribe { content ->
                content()
                    ?.also { response ->
                        analytics.trackScreenView(response.eventId, response)

                        response
                            ?.ticketGroups
                            ?.data
                            ?.takeIf { it.size == 1 }
                            ?.let { eventTickets -> analytics.onScreenShown(response.eventId, eventTickets.first()) }
                    }
            }

        // Logs the first loaded widget content once per subscribe().
        tracking
            .filter(WidgetDataPredicate)
            .map { it.widgetData }
            .ofType<Content<WidgetsResponse>>()
            .firstElement()
            .`as`(autoDisposable(from(this)))
            .subscribe { widgetsContent ->
                analytics.trackWidgetLoad(widgetsContent)
            }

        // Takes the first mapped emission only. A layered-image layout sets up the sensor flag and
        // the background view and returns without adding the slant decoration, while every other
        // layout gets the slant.
        tracking
            .map(EventTicketContentMapper)
            .take(1)
            .observeOn(rxSchedulerFactory.main())
            .`as`(autoDisposable(from(this)))
            .subscribe(
                Consumer {
                    when (it?.displayInfo?.layout) {
                        EventTicketDisplayInfoLayout.LAYERED_IMAGE -> {
                            // Whether layered images are displayed decides whether onResume
                            // registers for sensor events.
                            shouldListenToSensorEvents = it.shouldDisplayLayeredImages(requireContext().applicationContext)
                            addCustomTicketsBackgroundView(it)
                            return@Consumer
                        }
                        else -> Unit
                    }

                    // Removed first: a restart runs this again on the same list.
                    requireView().recyclerEventTickets.removeItemDecoration(slantItemDecoration)
                    requireView().recyclerEventTickets.addItemDecoration(slantItemDecoration)
                }
            )

        // Tracking errors are turned into a message, converted with toV2 to the RxJava 2 types
        // used here, and shown on the main thread.
        dayOfEventTracking
            .observeErrors()
            .map { error ->
                error.getGeneralTrackingErrorMessage(requireContext())
            }
            .toV2()
            .observeOn(rxSchedulerFactory.main())
            .`as`(autoDisposable(from(this)))
            .subscribe { errorMessage -> showError(errorMessage) }
    }

    // Adds the background view at most once, using BACKGROUND_CUSTOM_TICKETS_VIEW_TAG to detect an
    // existing one. Status bar height and screen height fall back to 0 when there is no activity
    // or window.
    private fun addCustomTicketsBackgroundView(data: EventTicketContent) {
        val existingCustomTicketView =
            (view as? ViewGroup)?.findViewWithTag<View>(BACKGROUND_CUSTOM_TICKETS_VIEW_TAG)

        if (existingCustomTicketView == null) {
            val eventTicketsBackgroundCustomTicketsView = EventTicketsBackgroundCustomTicketsView(
                requireContext(),
                statusBarHeight = activity?.window?.let { WindowUtils.getStatusBarHeight(it) } ?: 0,
                screenHeight = activity?.windowManager?.let { WindowUtils.getRealDisplayHeight(it).toFloat() }
                    ?: 0F
            ).apply {
                tag = BACKGROUND_CUSTOM_TICKETS_VIEW_TAG
            }

            (view as? ViewGroup)?.let { parentView ->
                val index = parentView.indexOfChild(requireView().findViewById(R.id.recyclerEventTickets)) - 1
                // The index is the list's position minus one, so a list at child 2 puts the
                // background at child 1, drawn before the list; if the list is child 0, the index
                // is -1 and addView appends the view at the end.
                parentView.addView(
                    eventTicketsBackgroundCustomTicketsView,
                    index,
                    CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply {
                        // The CoordinatorLayout behavior takes effect only because the fragment's
                        // root is a CoordinatorLayout that lays this child out.
                        behavior = EventTicketsCustomTicketsBackgroundViewBehavior(eventTicketsBackgroundCustomTicketsView.context)
                    }
                )
            }

            // When the background data has been applied, the postponed enter transition is
            // scheduled with the same upper bound of 125 used by onHeaderLoaded.
            eventTicketsBackgroundCustomTicketsView.setData(data = data) {
                runPostponedEnterTransition(125)
            }
        }
    }

    // Registers a pre-draw listener on the fragment view's parent and passes it the observer, this
    // fragment and the delay bound; nothing happens if the view has no ViewGroup parent.
    private fun runPostponedEnterTransition(upperBoundDelayTime: Long) {
        (view?.parent as? ViewGroup)?.let { containerView ->
            val observer = containerView.viewTreeObserver
            observer.addOnPreDrawListener(
                PostponedEnterTransitionListener(
                    containerView,
                    observer,
                    this,
                    upperBoundDelayTime
                )
            )
        }
    }

    // Sensor updates stop before super.onPause, whether or not they were registered.
    override fun onPause() {
        sensorTranslationUpdater.unregisterSensorManager()
        super.onPause()
    }

    // Sensor registration depends on the layout flag set in subscribe(). The map UI, unbound in
    // onDestroyView, is rebound to the current list if a map widget exists.
    override fun onResume() {
        super.onResume()
        if (shouldListenToSensorEvents) {
            sensorTranslationUpdater.registerSensorManager()
        }
        mapWidgetUiController?.bindIfNotAlready(requireView().findViewById(R.id.recyclerEventTickets))
        scheduleBrightnessHelper.attachToScreen(this)
    }

    override fun trackScreenView() {
        // Screen views are tracked from subscribe() once the ticket data has loaded
    }

    // Unbinding mirrors onStart, so the presenters never call into a stopped fragment.
    override fun onStop() {
        super.onStop()
        presenter.unbind()
        calendarPresenter.unbind()
        mapWidgetController.unbind()
    }

    // The relay accepts models from any caller; subscribe() moves all work that follows onto its
    // own schedulers.
    override fun setModel(eventTicketsViewModel: EventTicketsViewModel) {
        viewModelRelay.accept(eventTicketsViewModel)
    }

    override fun getOwner(): LifecycleOwner = this

    // Returns null while the fragment is not attached.
    override fun getMaybeContext() = context

    override fun showSuccessSnackbar(@StringRes stringRes: Int) {
        ViewUtils.makeSuccessSnackbar(requireView().coordinatorLayout, getString(stringRes), Snackbar.LENGTH_LONG).show()
    }

    override fun showErrorSnackbar(@StringRes stringRes: Int) {
        showError(stringRes)
    }

    // Stays visible until hidePdfLoadingSnackbar is called.
    override fun showPdfLoadingSnackbar() {
        loadingSnackbar.show()
    }

    // Reading isShownOrQueued creates the lazy snackbar if it does not exist yet; dismiss is
    // called only when it is visible or queued.
    override fun hidePdfLoadingSnackbar() {
        if (loadingSnackbar.isShownOrQueued) {
            loadingSnackbar.dismiss()
        }
    }

    // Actions in the sheet are routed through listener.onClick, so they are logged like list
    // actions. Dismissing the sheet tells the presenter it closed.
    override fun openListingTransferBottomSheet(listingTransferData: ListingTransferData) {
        val bottomSheetDialog = EventTicketsTransferSellBottomSheetDialog(requireContext())
        bottomSheetDialog.setData(listingTransferData) { data, action -> listener.onClick(data, action) }
        bottomSheetDialog.setOnDismissListener { presenter.listingTransferBottomSheetClosed() }
        bottomSheetDialog.show()
        transferSellBottomSheet = bottomSheetDialog
    }

    // A no-op when no transfer sheet is tracked.
    override fun syncListingTransferBottomSheet(transferSellModel: EventTicketsTransferSellController.Model) {
        transferSellBottomSheet?.syncTransferState(transferSellModel)
    }

    // Clearing the reference makes later syncListingTransferBottomSheet calls no-ops.
    override fun closeListingTransferBottomSheet() {
        transferSellBottomSheet?.dismiss()
        transferSellBottomSheet = null
    }

    // The sheet gets the presenter and ticket sale analytics directly, so its actions bypass the
    // listener.
    override fun openEditMarketPlaceBottomSheet(data: TicketSaleEditMarketplaceBottomSheetDialog.EditMarketplaceData) {
        val bottomSheetDialog = TicketSaleEditMarketplaceBottomSheetDialog(requireContext())
        bottomSheetDialog.setData(
            data = data,
            presenter = presenter,
            analytics = ticketSaleAnalytics
        )
        bottomSheetDialog.show()
        editMarketPlaceBottomSheet = bottomSheetDialog
    }

    // The state is applied first; DONE and ERROR then dismiss the sheet, while other states leave
    // it open.
    override fun syncEditMarketplaceBottomSheet(state: TicketSaleEditMarketplaceBottomSheetDialog.State) {
        editMarketPlaceBottomSheet?.setState(state)
        when (state) {
            TicketSaleEditMarketplaceBottomSheetDialog.State.DONE,
            TicketSaleEditMarketplaceBottomSheetDialog.State.ERROR -> editMarketPlaceBottomSheet?.dismiss()
            else -> Unit
        }
    }

    // The show event is logged before the sheet is displayed, and a copy event is logged each time
    // onCopy fires.
    override fun openPartnerCodesBottomSheet(listing: EventTicketListings.Listing) {
        val bottomSheetDialog = TicketSalePartnerCodesBottomSheetDialog(requireContext())
        bottomSheetDialog.setData(listing)
        analytics.onPartnerCodeShow()
        bottomSheetDialog.onCopy = { analytics.onPartnerCodeCopy() }
        bottomSheetDialog.show()
        partnerCodesBottomSheet = bottomSheetDialog
    }

    // Picking a ticket group in the sheet asks the presenter to open that group's PDF.
    override fun openPdfBottomSheet(ticketGroups: List<EventTicketGroup>) {
        val bottomSheetDialog = ViewPdfBottomSheetDialog(requireContext())
        bottomSheetDialog.setData(ticketGroups) { presenter.openPdf(it) }
        bottomSheetDialog.show()
    }

    // Opens the passes URI with ACTION_VIEW, started for a result with REQUEST_GOOGLE_PAY_PASSES.
    override fun openGooglePayPasses(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        startActivityForResult(intent, REQUEST_GOOGLE_PAY_PASSES)
    }

    // Reuses the tracked dialog and shows it only if hidden; otherwise it creates and tracks a new
    // one.
    override fun showGooglePayPassesLoading() {
        val existingDialog = loadingBottomSheetDialog
        if (existingDialog != null) {
            if (!existingDialog.isShowing) {
                existingDialog.show()
            }
        } else {
            val bottomSheetDialog = LoadingBottomSheetDialog(requireContext())
            bottomSheetDialog.show()
            loadingBottomSheetDialog = bottomSheetDialog
        }
    }

    // Hides the dialog and drops the reference, so the next loading call builds a fresh dialog.
    override fun hideGooglePayPassesLoading() {
        loadingBottomSheetDialog?.hide()
        loadingBottomSheetDialog = null
    }

    override fun showGooglePayPassesError() {
        showError(R.string.sg_error_network_issue)
    }

    // The multi-pass option goes to the presenter, while group clicks go to
    // GooglePayPassesSelectionListener, which gets this sheet, the fragment, the groups and the
    // multi flag.
    override fun openGooglePayPassesBottomSheet(ticketGroups: List<EventTicketGroup>, multiEnabled: Boolean) {

        val bottomSheetDialog = GooglePayPassesBottomSheetDialog(requireContext())
        bottomSheetDialog.setData(
            groups = ticketGroups,
            multiEnabled = multiEnabled,
            onMultiPassClicked = { presenter.onMultiplePassesSelected() },
            onTicketGroupClick = GooglePayPassesSelectionListener(
                ticketBottomSheetDialog = bottomSheetDialog,
                fragment = this,
                tickets = ticketGroups,
                multiEnabled = multiEnabled
            )
        )
        bottomSheetDialog.show()
    }

    // Ticket clicks go to GooglePayPassesGroupListener with this sheet, the fragment, the tickets
    // and the multi flag.
    override fun openGooglePayPassesGroupBottomSheet(tickets: List<EventTicket>, multiEnabled: Boolean) {
        val bottomSheetDialog = GooglePayPassesTicketBottomSheetDialog(requireContext())
        bottomSheetDialog.setData(
            groups = tickets,
            multiEnabled = multiEnabled,
            onTicketClick = GooglePayPassesGroupListener(
                ticketBottomSheetDialog = bottomSheetDialog,
                fragment = this,
                tickets = tickets,
                multiEnabled = multiEnabled
            )
        )
        bottomSheetDialog.show()
    }

    // Looked up by the directions id tag, or created once per id by prepMapWidgetHoverView.
    var mapHoverView: MapWidgetHoverView? = null
    private var mapWidgetUiController: MapWidgetUiController? = null

    // If a hover view with this directions id already exists, it is reused and all setup below is
    // skipped, so setDirections and the UI controller are created only once per id.
    override fun prepMapWidgetHoverView(directions: WidgetsResponse.Widget.Directions) {
        val tag = directions.id

        mapHoverView = (view as? ViewGroup)?.findViewWithTag<View>(tag) as? MapWidgetHoverView
        if (mapHoverView == null) {
            // Starts hidden and carries the transition name that EventTicketsSlideReturn uses.
            mapHoverView = MapWidgetHoverView(requireContext()).apply {
                visibility = View.GONE
                this.tag = tag
                setTransitionNameCompat(EventTicketsSlideReturn.mapHoverViewName)
            }

            (view as? ViewGroup)?.addView(mapHoverView!!)
            mapWidgetController.setDirections(directions.data)

            // The UI controller calls updateMapData when it needs fresh map data; it is bound to
            // the list at once, and onResume rebinds it later.
            mapWidgetUiController = MapWidgetUiController(this, mapHoverView!!, mapWidgetController) {
                updateMapData()
            }.also {
                it.bindIfNotAlready(requireView().recyclerEventTickets)
            }
            updateMapData()
        }
    }

    // Transition start and end are passed on to the map UI controller, if one exists.
    override fun onTransitionStart() {
        mapWidgetUiController?.isTransitioning(true)
    }

    override fun onTransitionEnd() {
        mapWidgetUiController?.isTransitioning(false)
    }

    // Low-memory events are passed on to the map controller after the fragment handles them.
    override fun onLowMemory() {
        super.onLowMemory()
        mapWidgetController.onLowMemory()
    }

    // Builds map data from explicit transit times or the controller's current ones and hands it to
    // the presenter, which will push a new view model. settling is false until a UI controller
    // exists and has settled.
    fun updateMapData(transitTimes: TransitTimes? = null) {
        val times = transitTimes ?: mapWidgetController.getTransitTimes()
        val mapData = EventTicketsViewModel.MapData(
            settling = mapWidgetUiController?.hasSettled() ?: false,
            hasPermissions = mapWidgetController.hasRequiredPermissions(),
            mapTransitTimes = times,
            currentSelection = mapWidgetController.getCurrentTransitType(),
            listener = mapWidgetViewListener
        )

        presenter.setMapData(mapData)
    }

    // Created when the fragment is constructed and holds this fragment, so the map view models
    // built in updateMapData can call back into it.
    private val mapWidgetViewListener = MapWidgetViewListener(this)

    // Created on first use, when onCreate passes it to the map controller.
    private val mapControllerListener: MapWidgetController.Listener by lazy {
        MapControllerListener(this)
    }

    // Returns null unless the ticket data is Content; the type argument is erased at runtime, so
    // only Content itself is checked and EventTicketsResponse is assumed.
    fun EventTicketsViewModel.response(): EventTicketsResponse? {
        return (eventTicketsData as? Content<EventTicketsResponse>)?.response
    }

    // Null before the first model arrives or while the ticket data has not loaded.
    fun response(relay: BehaviorRelay<EventTicketsViewModel>): EventTicketsResponse? {
        return relay.value?.response()
    }

    // Argument keys and tags used across lifecycle calls; the request codes let the result
    // callbacks tell calendar, settings and passes results apart.
    companion object {
        private const val ARG_EVENT_ID = "event_id"
        private const val ARG_PARENT_TICKET_POINTER_DATA = "event_ticket_pointer_data"
        private const val DIALOG_ADD_TO_CALENDAR = "DialogAddToCalendar"
        private const val BACKGROUND_CUSTOM_TICKETS_VIEW_TAG = "EventTicketsBackgroundCustomTicketsView"
        /**
         * Internal so other classes in the module can request calendar permission with this code
         * and have the result handled in onRequestPermissionsResult.
         */
        internal const val REQUEST_PERMISSION_CALENDAR = 24
        private const val REQUEST_CALENDAR_ACCESS_FROM_APP_PREFERENCES = 25
        private const val REQUEST_GOOGLE_PAY_PASSES = 1337

        /**
         * Both arguments come from the same pointer data: onCreate gets the event id from it for
         * the presenter and casts the stored pointer to EventTicketContent.
         */
        fun newInstance(data: MyTicketsEventTicketPointerData) =
            EventTicketsFragment().apply {
                arguments = bundleOf(
                    ARG_EVENT_ID to data.eventId,
                    ARG_PARENT_TICKET_POINTER_DATA to data
                )
            }
    }
}
