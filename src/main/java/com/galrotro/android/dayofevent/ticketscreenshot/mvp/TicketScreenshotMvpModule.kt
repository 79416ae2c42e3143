/*
 * Builds the ticket screenshot presenter by passing the navigator, the screenshot image cache and
 * both scheduler factories to TicketScreenshotPresenterImpl, and returns it as the
 * TicketScreenshotPresenter interface.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

class TicketScreenshotMvpModule {

    fun providePresenter(
        dayOfEventNavigator: DayOfEventNavigator,
        screenshotImageCache: ScreenshotImageCache,
        rxSchedulerFactory: RxSchedulerFactory,
        rxSchedulerFactory2: RxSchedulerFactory2,
    ): TicketScreenshotPresenter {
        // Each call creates a new presenter; nothing here holds or reuses one.
        return TicketScreenshotPresenterImpl(dayOfEventNavigator, screenshotImageCache, rxSchedulerFactory, rxSchedulerFactory2)
    }
}
