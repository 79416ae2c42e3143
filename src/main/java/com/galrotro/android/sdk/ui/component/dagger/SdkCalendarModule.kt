/*
 * Dagger module that supplies the calendar store and calendar feature delegate as singletons. The
 * store is assembled from five graph dependencies (context, scheduler factory, preferences, crash
 * reporter and router), and the component must bind all of them. The preferences and router
 * bindings appear in SdkCompatModule.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.content.Context

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate
import com.galrotro.android.dayofevent.calendar.CalendarRouter
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.calendar.data.CalendarStore
import com.galrotro.android.dayofevent.calendar.data.CalendarStoreImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SdkCalendarModule {

    /**
     * Singleton scope makes every consumer of CalendarStore in the component share one
     * CalendarStoreImpl. The named arguments keep each dependency tied to its matching constructor
     * parameter.
     */
    @Singleton
    @Provides
    internal fun provideCalendarStore(
        application: Context,
        rxSchedulerFactory: RxSchedulerFactory,
        calendarPreferences: CalendarPreferences,
        crashReporter: CrashReporter,
        calendarRouter: CalendarRouter
    ): CalendarStore = CalendarStoreImpl(
        application = application,
        rxSchedulerFactory = rxSchedulerFactory,
        calendarPreferences = calendarPreferences,
        crashReporter = crashReporter,
        calendarRouter = calendarRouter
    )

    /**
     * Takes no dependencies, so one delegate is built with its no-argument constructor and then
     * reused across the component.
     */
    @Singleton
    @Provides
    fun provideCalendarFeatureDelegate(): CalendarFeatureDelegate = CalendarFeatureDelegateImpl()
}
