/*
 * Drives a ticket carousel screen for one ticket group of an event. setData stores the chosen
 * group and ticket, then pushes the event id into a relay. start subscribes to the repository for
 * that id, maps each content response to a carousel view model, and merges it with the screen
 * brightness state before handing it to the view. A missing group or an empty ticket list sends a
 * back request through a shared relay. The remaining methods turn user actions into PDF downloads
 * or navigator calls.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.setOrUpdateValue
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import io.reactivex.schedulers.Schedulers

internal class TicketsCarouselPresenterImpl(
    private val eventTicketsRepository: EventTicketsRepository,
    private val pdfRepository: PdfRepository,
    private val dayOfEventNavigator: DayOfEventNavigator,
    private val screenBrightnessHelper: ScheduleBrightnessHelper,
    rxSchedulerFactory: RxSchedulerFactory
) : BasePresenter<TicketsCarouselView>(rxSchedulerFactory.main()), TicketsCarouselPresenter {

    /**
     * Keeps the latest event id, so the subscription made in start still receives an id pushed by
     * setData earlier; openTicket also reads its current value.
     */
    private val triggerRelay: BehaviorRelay<String> = BehaviorRelay.create()
    private val eventDataRelay: BehaviorRelay<DayOfEventData<EventTicketsResponse>> = BehaviorRelay.create()
    private val contentViewModelRelay: BehaviorRelay<TicketsCarouselViewModel.ContentViewModel> = BehaviorRelay.create()
    private val backRequests = PublishRelay.create<Unit>()
    private lateinit var ticketGroupId: String
    /**
     * Filled by setData, which turns a null ticket id into an empty string.
     */
    private var ticketId: String = ""

    override fun setData(eventId: String, ticketGroupId: String, ticketId: String?) {
        // The group id is assigned before the event id is accepted. The mapping stage only runs
        // once a trigger has produced data, so it never reads ticketGroupId before it is set.
        this.ticketGroupId = ticketGroupId
        this.ticketId = ticketId.orEmpty()
        triggerRelay.accept(eventId)
    }

    override fun start() {
        super.start()

        // Observe the ticket data of each requested event
        bind(
            triggerRelay.observeOn(Schedulers.io())
                .switchMap { eventId -> eventTicketsRepository.observeData(eventId) }
                .subscribe(eventDataRelay::accept)
        )

        // Only Content states pass through; other DayOfEventData states are skipped.
        // distinctUntilChanged suppresses consecutive equal models.
        val carouselViewModels = eventDataRelay
            .ofType<DayOfEventData.Content<EventTicketsResponse>>()
            .map { it.response }
            .map { dayOfEventEventTicketResponse ->
                val ticketGroup = dayOfEventEventTicketResponse.ticketGroupOrPassWithId(ticketGroupId)

                return@map if (ticketGroup != null) {
                    val tickets = ticketGroup.tickets

                    // With ticket ids [a, b, c] and ticketId "b" the index is 1; with "z",
                    // indexOfFirst returns -1 and takeUnless turns it into null.
                    val currentTicketIndexOrInitialState = tickets.indexOfFirst { it.id == ticketId }
                        .takeUnless { it == -1 }

                    TicketsCarouselViewModel.ContentViewModel(
                        parent = dayOfEventEventTicketResponse,
                        ticketGroup = ticketGroup,
                        tickets = tickets,
                        index = currentTicketIndexOrInitialState
                    )
                } else {
                    TicketsCarouselViewModel.NoContentViewModel
                }
            }.distinctUntilChanged()

        bindToView(
            source = carouselViewModels,
            onNext = { model ->
                when {
                    model is TicketsCarouselViewModel.ContentViewModel -> {
                        // The update lambda copies only parent, ticketGroup and tickets from the
                        // new model. Fields such as index and brightnessModeEnabled therefore
                        // carry over from the value it is given.
                        contentViewModelRelay.setOrUpdateValue(model) {
                            it.copy(
                                parent = model.parent,
                                ticketGroup = model.ticketGroup,
                                tickets = model.tickets
                            )
                        }
                        // No tickets left to show, so go back
                        if (model.tickets.isEmpty()) backRequests.accept(Unit)
                    }
                    // The requested group is absent from the response, so the screen leaves.
                    model == TicketsCarouselViewModel.NoContentViewModel -> backRequests.accept(Unit)
                }
            },
            onError = { }
        )

        // startWith(OFF) lets combineLatest emit as soon as a content model exists, without
        // waiting for the brightness helper's first update. Each emission re-renders the model
        // with the current brightness flag.
        bindToView(
            source = Observables.combineLatest(
                contentViewModelRelay,
                screenBrightnessHelper.stateUpdates.startWith(ScheduleBrightnessHelper.State.OFF)
            ),
            onNext = { pair ->
                val (model, state) = pair
                setModel(model.copy(brightnessModeEnabled = state == ScheduleBrightnessHelper.State.ON))
            },
            onError = { }
        )

        // Back requests from both the empty-tickets case and the missing-group case are handled
        // here.
        bindToView(source = backRequests, onNext = { dayOfEventNavigator.back() }, onError = { })
    }

    override fun openTicket(
        eventTicket: EventTicket,
        ticketGroup: EventTicketGroup
    ) {
        when (ticketGroup.displayMode) {
            EventTicketGroup.DisplayMode.PDF -> {
                // When the group has no pdf or no url, nothing is downloaded. If no event id was
                // ever set, an empty string is sent as the event id.
                ticketGroup.pdf?.url?.let { url ->
                    pdfRepository.downloadPdf(
                        ticketGroupId = ticketGroup.id,
                        url = url,
                        eventId = triggerRelay.value.orEmpty(),
                    )
                }
            }
            // Opens a screen showing this single ticket's screenshot, together with its group.
            EventTicketGroup.DisplayMode.SCREENSHOT -> {
                dayOfEventNavigator.navigate(
                    screen = DayOfEventScreen.EventTickets.Ticket.Screenshot(
                        ticket = eventTicket,
                        ticketGroup = ticketGroup
                    )
                )
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Passes the response, group and ticket list unchanged to the sell screen.
     */
    override fun navigateToSell(
        parent: EventTicketsResponse,
        ticketGroup: EventTicketGroup,
        tickets: List<EventTicket>
    ) {
        dayOfEventNavigator.navigate(
            screen = DayOfEventScreen.Sell.Ticket(
                parent = parent,
                ticketGroup = ticketGroup,
                tickets = tickets
            )
        )
    }

    /**
     * Same arguments as navigateToSell, but routed to the send screen.
     */
    override fun navigateToSend(
        parent: EventTicketsResponse,
        ticketGroup: EventTicketGroup,
        tickets: List<EventTicket>
    ) {
        dayOfEventNavigator.navigate(
            screen = DayOfEventScreen.Send(
                parent = parent,
                ticketGroup = ticketGroup,
                tickets = tickets
            )
        )
    }

    /**
     * Takes the event id as a parameter instead of reading triggerRelay.
     */
    override fun navigateToAdditionalNotes(eventId: String, ticketGroup: EventTicketGroup) {
        dayOfEventNavigator.navigate(
            DayOfEventScreen.EventTickets.AdditionalNotes(
                eventId = eventId,
                ticketGroup = ticketGroup
            )
        )
    }
}
