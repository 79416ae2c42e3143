/*
 * Dagger subcomponent that injects the three barcode views, which are built by inflation rather
 * than by Dagger. Views find it through the fully qualified name kept in the companion.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleGateView
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleView
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView

import dagger.Subcomponent

@InjectorScope(isAndroidView = true)
@Subcomponent
interface EventTicketsViewInjector {

    companion object {
        /**
         * Exposed as a static Java field, so Java callers read it without going through Companion.
         */
        @JvmField
        val COMPONENT_NAME = EventTicketsViewInjector::class.java.canonicalName
    }

    fun inject(view: EventTicketsBarcodeRectangleView)

    fun inject(view: EventTicketsBarcodeSquareView)

    fun inject(view: EventTicketsBarcodeRectangleGateView)
}
