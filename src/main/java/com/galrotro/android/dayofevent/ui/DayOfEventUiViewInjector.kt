/*
 * Injector for the shared event-ticket custom views, which also inherits two Picasso injector
 * interfaces. Each view type has its own inject overload. The component that implements this
 * interface is looked up by the COMPONENT_NAME string.
 */
package com.galrotro.android.dayofevent.ui

import com.galrotro.android.dayofevent.repository.image.DayOfEventPicassoInjector
import com.galrotro.android.dayofevent.repository.image.DefaultPicassoInjector
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView

interface DayOfEventUiViewInjector : DefaultPicassoInjector, DayOfEventPicassoInjector {

    companion object {
        @JvmField
        val COMPONENT_NAME: String = DayOfEventUiViewInjector::class.java.canonicalName
    }

    /**
     * Kotlin picks an overload from the argument's static type, so a view calling inject(this)
     * reaches the overload for its own declared class.
     */
    fun inject(view: EventTicketsHeaderView)
    fun inject(view: EventTicketsImageBackgroundCustomTicketsParallaxView)
    fun inject(view: EventTicketsImageBackgroundCustomTicketsNoParallaxView)
    fun inject(view: EventTicketsBackgroundCustomTicketsView)
    fun inject(view: EventTicketMsv)
    fun inject(view: EventTicketsLargeCardBackgroundView)
    fun inject(view: EventTicketsLargeCardTextView)
    fun inject(view: EventTicketsImageBackgroundView)
}
