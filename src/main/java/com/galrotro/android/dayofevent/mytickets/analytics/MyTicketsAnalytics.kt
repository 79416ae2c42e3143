/*
 * Declares the analytics hooks for the My Tickets screen: a screen view, an Epoxy model being
 * shown, a tap on feed content, the accept, decline and verify taps on an incoming transfer, and
 * dismissing an ingestion item.
 */
package com.galrotro.android.dayofevent.mytickets.analytics

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContent
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming

interface MyTicketsAnalytics {

    fun onScreenView()
    fun onShown(model: EpoxyModel<*>)
    fun onClick(content: MyTicketsBuzzfeedContent)
    fun onClickTransferAccept(data: MyTicketsBuzzfeedContentTransferIncoming)
    fun onClickTransferDecline(data: MyTicketsBuzzfeedContentTransferIncoming)
    fun onClickTransferVerify(data: MyTicketsBuzzfeedContentTransferIncoming)
    fun onIngestionDismiss(data: MyTicketsBuzzfeedContentIngestion)
}
