/*
 * Builds the event tickets presenter by passing each injected collaborator to
 * EventTicketsPresenterImpl, and exposes the result only through the EventTicketsPresenter
 * interface. The module holds no fields, so each providePresenter call constructs a new presenter
 * and nothing is shared between calls except the collaborators passed in.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution
import com.galrotro.android.location.controller.LocationController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.sale.MarketplaceController

class EventTicketsMvpModule {

    /**
     * The transfer-sell controller is requested as the concrete
     * EventTicketsTransferSellControllerImpl class rather than an interface, so whatever supplies
     * dependencies here must provide that exact class.
     */
    fun providePresenter(
        eventTicketsRepository: EventTicketsRepository,
        eventTicketAnalytics: EventTicketsAnalytics,
        pdfRepository: PdfRepository,
        widgetsRepository: WidgetsRepository,
        dayOfEventNavigator: DayOfEventNavigator,
        transferSellController: EventTicketsTransferSellControllerImpl,
        marketplaceController: MarketplaceController,
        googlePayPassesRepository: GooglePayPassesRepository,
        locationController: LocationController,
        networkStatusService: NetworkStatusService,
        weatherAttribution: WeatherAttribution,
        scheduleBrightnessHelper: ScheduleBrightnessHelper,
        logger: Logger,
        rxSchedulerFactory: RxSchedulerFactory2
    ): EventTicketsPresenter {
        // Arguments are passed by position, so adding, removing or reordering a dependency means
        // changing this list and the constructor signature together. Where two parameters share a
        // type, a swap would still compile but would wire the wrong object.
        return EventTicketsPresenterImpl(
            eventTicketsRepository,
            eventTicketAnalytics,
            pdfRepository,
            widgetsRepository,
            dayOfEventNavigator,
            transferSellController,
            marketplaceController,
            googlePayPassesRepository,
            locationController,
            networkStatusService,
            weatherAttribution,
            scheduleBrightnessHelper,
            logger,
            rxSchedulerFactory,
        )
    }
}
