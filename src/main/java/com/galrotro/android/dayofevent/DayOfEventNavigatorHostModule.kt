/*
 * Builds the collaborators for the day-of-event screens: a navigator backed by the router
 * container, a custom-tabs browser controller, a map location client and a brightness scheduler.
 * The class holds no state, and each function returns a new instance on every call, so whether
 * instances are shared depends on how callers scope them.
 */
package com.galrotro.android.dayofevent

import android.content.Context

import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelperImpl
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClientImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl

class DayOfEventNavigatorHostModule {
    /**
     * The navigator reaches every day-of-event router through the one container passed in here.
     */
    fun provideDayOfEventNavigator(
        dayOfEventRouterContainer: DayOfEventRouterContainer,
    ): DayOfEventNavigator = DayOfEventNavigatorDelegate(dayOfEventRouterContainer)

    /**
     * The given context is passed as the application context, and the controller is told to warm
     * up at start.
     */
    fun chromeCustomTabController(context: Context): CustomTabsController = CustomTabsControllerImpl(
        applicationContext = context,
        shouldWarmUpAtStart = true,
    )

    fun provideLocationClient(): MapWidgetLocationClient = MapWidgetLocationClientImpl()

    /**
     * The brightness helper takes its Rx schedulers from the factory rather than choosing threads
     * itself.
     */
    fun provideScheduleBrightnessHelper(
        schedulerFactory: RxSchedulerFactory2,
    ): ScheduleBrightnessHelper = ScheduleBrightnessHelperImpl(schedulerFactory)
}
