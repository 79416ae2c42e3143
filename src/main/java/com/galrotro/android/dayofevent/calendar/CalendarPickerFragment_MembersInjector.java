/*
 * Sets the CalendarSelectNotifier field of a CalendarPickerFragment. injectMembers asks the stored
 * provider for a value on every call and hands it to the static setter, which assigns the field
 * directly.
 */
package com.galrotro.android.dayofevent.calendar;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CalendarPickerFragment_MembersInjector implements MembersInjector<CalendarPickerFragment> {
  private final Provider<CalendarSelectNotifier> calendarSelectNotifierProvider;

  public CalendarPickerFragment_MembersInjector(Provider<CalendarSelectNotifier> calendarSelectNotifierProvider) {
    this.calendarSelectNotifierProvider = calendarSelectNotifierProvider;
  }

  public static MembersInjector<CalendarPickerFragment> create(Provider<CalendarSelectNotifier> calendarSelectNotifierProvider) {
    return new CalendarPickerFragment_MembersInjector(calendarSelectNotifierProvider);
  }

  @Override
  public void injectMembers(CalendarPickerFragment instance) {
    // Calling injectMembers twice on the same fragment replaces the field with whatever the
    // provider returns the second time.
    injectCalendarSelectNotifier(instance, calendarSelectNotifierProvider.get());
  }

  public static void injectCalendarSelectNotifier(CalendarPickerFragment instance,
      CalendarSelectNotifier calendarSelectNotifier) {
    instance.calendarSelectNotifier = calendarSelectNotifier;
  }
}
