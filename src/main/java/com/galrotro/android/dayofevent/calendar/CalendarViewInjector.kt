/*
 * Injection contract for the routing activity, plus the key under which its component is looked
 * up.
 */
package com.galrotro.android.dayofevent.calendar

interface CalendarViewInjector {
  fun inject(activity: CalendarCustomRoutingActivity)

  companion object {
    @JvmField
    val COMPONENT_NAME = CalendarViewInjector::class.java.canonicalName
  }
}
