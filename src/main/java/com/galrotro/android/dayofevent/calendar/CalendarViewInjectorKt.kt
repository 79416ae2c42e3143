/*
 * Looks up the CalendarViewInjector for a context. The nullable cast turns a missing component
 * into null, but a component of another type throws.
 */
@file:JvmName("CalendarViewInjectorKt")

package com.galrotro.android.dayofevent.calendar

import android.content.Context
import com.galrotro.android.dagger.GalroTroDaggerUtils

val Context.calendarRoutingInjector: CalendarViewInjector?
  get() = GalroTroDaggerUtils.getViewComponent(this, CalendarViewInjector.COMPONENT_NAME) as CalendarViewInjector?
