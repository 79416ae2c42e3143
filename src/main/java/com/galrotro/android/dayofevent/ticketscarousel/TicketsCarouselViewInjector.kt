/*
 * Injection contract for carousel item views; COMPONENT_NAME is the system-service key used to
 * look the component up.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemView

interface TicketsCarouselViewInjector {
    fun inject(view: TicketsCarouselItemView)
    companion object {
        @JvmField
        val COMPONENT_NAME = TicketsCarouselViewInjector::class.java.canonicalName
    }
}
