package com.galrotro.android.dayofevent.calendar.data;

/**
 * The user's calendar choices. Java accessors, so Kotlin callers may use either the property or
 * the setter form.
 */
public interface CalendarPreferences {

  /**
   * 0 when no calendar has been chosen.
   */
  long getUserCalendarId();

  void setUserCalendarId(long calendarId);

  boolean isCalendarIntegrationEnabled();

  void setCalendarIntegrationEnabled(boolean enabled);
}
