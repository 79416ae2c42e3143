/*
 * Lists what the presenter can ask of the My Tickets screen: show a new view model, open a link,
 * open the paid accept step, report the outcome of accepting or declining an incoming transfer,
 * and show or hide the history icon.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.mvp.view.UIView

/**
 * The My Tickets feed screen as MyTicketsPresenterImpl drives it.
 */
interface MyTicketsView : UIView {
    fun setModel(viewModel: MyTicketsViewModel)

    fun launchDeeplink(url: String)

    fun openPaidTransferAccept(content: MyTicketsBuzzfeedContentTransferIncoming)

    fun transferDeclineError(content: MyTicketsBuzzfeedContentTransferIncoming)

    fun transferDeclineSuccess(content: MyTicketsBuzzfeedContentTransferIncoming)

    fun transferAcceptError(content: MyTicketsBuzzfeedContentTransferIncoming)

    fun transferAcceptSuccess(content: MyTicketsBuzzfeedContentTransferIncoming)

    fun setHistoryIconVisibility(show: Boolean)
}
