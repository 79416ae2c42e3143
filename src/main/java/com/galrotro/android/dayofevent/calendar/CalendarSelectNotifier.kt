/*
 * Holds a relay that broadcasts the id of each calendar chosen in the picker.
 */
package com.galrotro.android.dayofevent.calendar

import com.jakewharton.rxrelay2.PublishRelay

class CalendarSelectNotifier {

  val onCalendarSelected = PublishRelay.create<Long>()
}
