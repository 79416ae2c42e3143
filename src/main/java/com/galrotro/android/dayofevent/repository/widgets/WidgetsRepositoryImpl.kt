/*
 * Hooks the widgets feed into the shared day-of-event repository base class and adds no members of
 * its own. All constructor arguments are passed straight to the base. The single widgets image
 * cache is wrapped in a one-element array. A lambda reads eventId from each WidgetsResponse.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImageCache
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.android.dayofevent.widgets.api.WidgetsApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

/**
 * Implements WidgetsRepository only through what the base class already provides.
 */
class WidgetsRepositoryImpl(
    api: WidgetsApi,
    diskCache: WidgetsDiskCache,
    imageCache: WidgetsImageCache,
    updateNotifier: DayOfEventUpdateNotifier,
    crashReporter: CrashReporter,
    rxSchedulerFactory: RxSchedulerFactory2,
    authController: AuthController,
) : DayOfEventRepositoryImpl<WidgetsResponse>(
    dayOfEventApi = api,
    diskCache = diskCache,
    rxSchedulerFactory = rxSchedulerFactory,
    updateNotifier = updateNotifier,
    crashReporter = crashReporter,
    eventId = { it.eventId },
    imageCaches = arrayOf<DayOfEventImageCache<WidgetsResponse>>(imageCache),
    authController = authController
), WidgetsRepository
