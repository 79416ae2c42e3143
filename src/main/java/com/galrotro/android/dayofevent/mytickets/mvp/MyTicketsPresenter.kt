/*
 * Declares what the My Tickets screen may ask of its presenter: reloading, answering incoming
 * transfers, dismissing ingestions, acting on prompts and navigating. Extending
 * BuzzfeedPaginatedController means the same object also drives paging of the feed, keyed by
 * MyTicketsBuzzfeedInput.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.buzzfeed.api.BuzzfeedPaginatedController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.mvp.presenter.Presenter

interface MyTicketsPresenter : Presenter<MyTicketsView>, BuzzfeedPaginatedController<MyTicketsBuzzfeedInput> {

    fun reload()

    fun acceptTransfer(buzzfeedContentTransferIncoming: MyTicketsBuzzfeedContentTransferIncoming)

    fun declineTransfer(buzzfeedContentTransferIncoming: MyTicketsBuzzfeedContentTransferIncoming)

    fun dismissIngestion(buzzfeedContentIngestion: MyTicketsBuzzfeedContentIngestion)

    fun onPromptAccept(ticketsBuzzfeedContentPrompt: MyTicketsBuzzfeedContentPrompt)

    fun onPromptDismiss(ticketsBuzzfeedContentPrompt: MyTicketsBuzzfeedContentPrompt)

    fun onClick(screen: DayOfEventScreen)

    /**
     * Overloaded for the compact and the featured pointer views; Kotlin picks the overload from
     * the static type of the view argument at the call site, and isCustomTicket travels along with
     * it.
     */
    fun navigateToEventTickets(view: MyTicketsBuzzfeedEventTicketsPointerCompactView, isCustomTicket: Boolean)

    fun navigateToEventTickets(view: MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView, isCustomTicket: Boolean)
}
