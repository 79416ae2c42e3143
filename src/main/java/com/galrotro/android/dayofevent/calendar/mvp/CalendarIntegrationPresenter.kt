/*
 * Presenter contract whose one action adds a calendar event or shows it, given whether permission
 * was already denied.
 */
package com.galrotro.android.dayofevent.calendar.mvp

import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.mvp.presenter.Presenter

interface CalendarIntegrationPresenter : Presenter<CalendarIntegrationUIView> {
    fun onClickAddOrShow(event: CalendarEvent, permissionDenied: Boolean)
}
