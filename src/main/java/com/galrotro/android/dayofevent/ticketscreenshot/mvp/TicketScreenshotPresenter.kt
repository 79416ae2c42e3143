package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.mvp.presenter.Presenter

/**
 * Presenter for a full-screen ticket screenshot viewer. Touches and flings drive navigation view
 * visibility, and reload fetches images for the group given to setData.
 */
interface TicketScreenshotPresenter : Presenter<TicketScreenshotView> {
    /**
     * Used by view layer to signal when the screen is touched.
     */
    fun onScreenTouched()

    /**
     * Used by view layer to signal when a fling happens
     */
    fun onFling()

    /**
     * Sets the selected ticket index and the ticket group whose images are shown
     */
    fun setData(startIndex: Int, ticketGroup: EventTicketGroup)

    /**
     * Triggers a reload of the screenshot images
     */
    fun reload()

    /**
     * Navigates the screen back
     */
    fun navigateBack()
}
