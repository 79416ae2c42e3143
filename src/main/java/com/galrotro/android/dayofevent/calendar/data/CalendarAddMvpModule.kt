/*
 * Builds the calendar integration presenter from the store, scheduler factory, preferences and
 * feature delegate it is given, and returns a new presenter on each call.
 */
package com.galrotro.android.dayofevent.calendar.data

import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationPresenter
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationPresenterImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory

class CalendarAddMvpModule {

    /**
     * The calendarFeatureDelegate argument is passed to the presenter as its featureDelegate; the
     * other arguments go through unchanged.
     */
    fun providePresenter(
        calendarStore: CalendarStore,
        rxSchedulerFactory: RxSchedulerFactory,
        calendarPreferences: CalendarPreferences,
        calendarFeatureDelegate: CalendarFeatureDelegate
    ): CalendarIntegrationPresenter = CalendarIntegrationPresenterImpl(
        calendarStore = calendarStore,
        rxSchedulerFactory = rxSchedulerFactory,
        calendarPreferences = calendarPreferences,
        featureDelegate = calendarFeatureDelegate
    )
}
