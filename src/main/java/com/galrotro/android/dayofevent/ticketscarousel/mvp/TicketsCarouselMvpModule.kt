/*
 * Dagger module that binds TicketsCarouselPresenter to TicketsCarouselPresenterImpl. It passes in
 * the repositories, navigator, brightness helper and scheduler factory that Dagger resolves from
 * the enclosing graph.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import dagger.Module
import dagger.Provides

@Module
internal class TicketsCarouselMvpModule {

    /**
     * This provider carries no scope annotation, so each injection request builds a new presenter
     * rather than sharing one across the fragment scope.
     */
    @Provides
    fun providePresenter(
            eventTicketsRepository: EventTicketsRepository,
            pdfRepository: PdfRepository,
            dayOfEventNavigator: DayOfEventNavigator,
            screenBrightnessHelper: ScheduleBrightnessHelper,
            rxSchedulerFactory: RxSchedulerFactory,
    ): TicketsCarouselPresenter {
        return TicketsCarouselPresenterImpl(
            eventTicketsRepository,
            pdfRepository,
            dayOfEventNavigator,
            screenBrightnessHelper,
            rxSchedulerFactory,
        )
    }
}
