package com.galrotro.android.dayofevent.calendar;

import dagger.MembersInjector;

public final class CalendarPickerFragment_MembersInjector implements MembersInjector<CalendarPickerFragment> {
  /**
   * Writes the notifier straight into the field; null is not rejected.
   */
  public static void injectCalendarSelectNotifier(CalendarPickerFragment instance,
      CalendarSelectNotifier calendarSelectNotifier) {
    instance.calendarSelectNotifier = calendarSelectNotifier;
  }
}
