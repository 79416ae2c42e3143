package com.galrotro.android.dayofevent.ticketscreenshot

/**
 * Hands out TicketScreenshotFragmentComponent to code that needs to inject the fragment.
 */
interface TicketScreenshotFragmentComponentProvider {
    fun ticketScreenShotFragmentComponentBuilder(): TicketScreenshotFragmentComponent.Builder
}
