/*
 * Component that injects TicketScreenshotFragment's fields; its Builder creates the component.
 */
package com.galrotro.android.dayofevent.ticketscreenshot

interface TicketScreenshotFragmentComponent {
    fun inject(ticketScreenshotFragment: TicketScreenshotFragment)

    interface Builder {
        fun build(): TicketScreenshotFragmentComponent
    }
}
