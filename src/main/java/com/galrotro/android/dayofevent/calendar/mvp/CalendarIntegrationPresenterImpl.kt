/*
 * Handles each add-or-show click by opening an event already stored, inserting it into the user's
 * calendar, or handing it to the view as an add intent. A click first asks the store for a stored
 * id, then loads editable calendars, then inserts. Each step observes on the main scheduler before
 * touching the view. A SecurityException becomes a permission prompt, or the intent fallback once
 * permission was denied.
 */
package com.galrotro.android.dayofevent.calendar.mvp

import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.calendar.data.CalendarStore
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory

class CalendarIntegrationPresenterImpl(
    private val calendarStore: CalendarStore,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val calendarPreferences: CalendarPreferences,
    private val featureDelegate: CalendarFeatureDelegate
) : BasePresenter<CalendarIntegrationUIView>(rxSchedulerFactory.main()), CalendarIntegrationPresenter {

    /**
     * Set on the first enable prompt and never reset, so a later click skips the prompt and
     * inserts even if integration is still off.
     */
    private var hasPromptedToEnable: Boolean = false

    override fun onClickAddOrShow(event: CalendarEvent, permissionDenied: Boolean) {
        // With auto-add off the store is never queried; the view gets the event as an intent.
        if (!featureDelegate.isAutoAddEnabled()) {
            getView()?.showIntentToAddEvent(event)
            return
        }

        calendarStore.getStored(event)
            .observeOn(rxSchedulerFactory.main())
            .subscribe(
                { id ->
                    if (id != null) {
                        // A non-null id means the event is already stored, so it is shown rather
                        // than added again.
                        getView()?.showCalendarEvent(id)
                    } else {
                        // Catches anything thrown while setting up the calendar lookup; errors
                        // emitted later go to that subscription's error callback.
                        try {
                            tryReadCalendarAndAdd(event, permissionDenied)
                        } catch (e: Throwable) {
                            handleAddError(event, permissionDenied, e)
                        }
                    }
                },
                { e ->
                    handleViewError(event, permissionDenied, e)
                })
    }

    private fun tryReadCalendarAndAdd(event: CalendarEvent, permissionDenied: Boolean) {
        calendarStore.getUserEditableCalendars()
            .observeOn(rxSchedulerFactory.main())
            .subscribe(
                { calendars ->
                    // With only one editable calendar, it becomes the user's calendar
                    if (calendars.size == 1) {
                        // Written before the lookup below, so a single calendar always matches and
                        // no picker is shown.
                        calendarPreferences.userCalendarId = calendars[0].calendarId
                    }

                    // Example: calendars 5 and 9 with stored choice 9 go to tryAdd; stored choice
                    // 7 matches neither, so the user picks.
                    val userChosenCalendar = calendars.find { it.calendarId == calendarPreferences.userCalendarId }

                    if (calendars.isEmpty()) {
                        getView()?.showIntentToAddEvent(event)
                    } else if (userChosenCalendar == null) {
                        getView()?.promptForCalendar(calendars)
                    } else {
                        tryAdd(event, permissionDenied)
                    }
                },
                { e ->
                    handleAddError(event, permissionDenied, e)
                })
    }

    private fun tryAdd(event: CalendarEvent, permissionDenied: Boolean) {
        // Prompts only when integration is allowed, not enabled in preferences and not yet
        // prompted; returning means this click inserts nothing.
        if (featureDelegate.isIntegrationAllowed() && !calendarPreferences.isCalendarIntegrationEnabled && !hasPromptedToEnable) {
            hasPromptedToEnable = true
            getView()?.promptForEnabling()
            return
        }

        calendarStore.addEvent(event = event, update = true)
            .observeOn(rxSchedulerFactory.main())
            .subscribe({
                getView()?.showAddingEventSuccess()
            }, { e ->
                handleAddError(event, permissionDenied, e)
            })
    }

    private fun handleAddError(
        event: CalendarEvent,
        permissionDenied: Boolean,
        throwable: Throwable
    ) {
        // Once permission was denied, the user is not asked again and the event goes to the intent
        // fallback.
        if (throwable is SecurityException) {
            if (permissionDenied) {
                getView()?.showIntentToAddEvent(event)
            } else {
                getView()?.promptForPermission()
            }
        } else {
            getView()?.showAddingEventError()
        }
    }

    /**
     * Same permission handling as handleAddError; other errors are reported as a failed view, not
     * a failed add.
     */
    private fun handleViewError(
        event: CalendarEvent,
        permissionDenied: Boolean,
        throwable: Throwable
    ) {
        if (throwable is SecurityException) {
            if (permissionDenied) {
                getView()?.showIntentToAddEvent(event)
            } else {
                getView()?.promptForPermission()
            }
        } else {
            getView()?.showViewingEventError()
        }
    }
}
