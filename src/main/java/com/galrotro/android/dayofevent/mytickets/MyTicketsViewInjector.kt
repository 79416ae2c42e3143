/*
 * Declares one inject overload for each My Tickets buzzfeed view type that needs dependencies.
 * Kotlin picks the overload from the view's static type, so each new injectable view class needs
 * its own method here. Views find the implementing component at runtime by passing COMPONENT_NAME
 * to getViewInjector.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView

interface MyTicketsViewInjector {
    fun inject(view: MyTicketsBuzzfeedIngestionView)
    fun inject(view: MyTicketsBuzzfeedListVerticalHeaderView)
    fun inject(view: MyTicketsBuzzfeedPromptNormalView)
    fun inject(view: MyTicketsBuzzfeedTransferIncomingNormalView)
    fun inject(view: MyTicketsBuzzfeedEventTicketsPointerCompactView)
    fun inject(view: MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView)
    fun inject(view: MyTicketsBuzzfeedEventTicketsPointerFeaturedView)

    companion object {
        // @JvmField exposes the key as a plain static field for Java callers. Using the
        // interface's canonical name keeps the lookup key tied to this type.
        @JvmField
        val COMPONENT_NAME = MyTicketsViewInjector::class.java.canonicalName
    }
}
