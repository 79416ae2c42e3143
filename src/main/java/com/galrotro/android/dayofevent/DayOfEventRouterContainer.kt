/*
 * Bundles the four day-of-event routers into one value so the navigator can be built from a single
 * argument. Data class equality compares all four.
 */
package com.galrotro.android.dayofevent

import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter
import com.galrotro.android.dayofevent.transfer.TransferRouter
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter

data class DayOfEventRouterContainer(
    val dayOfEventRouter: DayOfEventRouter,
    val transferRouter: TransferRouter,
    val transferAcceptRouter: TransferAcceptRouter,
    val saleRouter: TicketSaleRouter,
)
