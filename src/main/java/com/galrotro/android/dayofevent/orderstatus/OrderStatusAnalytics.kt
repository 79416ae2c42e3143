package com.galrotro.android.dayofevent.orderstatus

import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus

/**
 * Reports the order status and additional notes dialogs, and the taps on their rows.
 */
interface OrderStatusAnalytics {
    fun onOrderDetailsShow(eventId: String?, orderId: String?, orderStatus: OrderStatus.Status?)

    fun onAdditionalNotesShown(eventId: String?, ticketsGroupId: String?, ticketGroupDisplayType: String?)

    fun onClickDetailItem(action: GenericContent.Item.ItemAction.Action?, eventId: String?, ticketGroupId: String?, orderId: String?)
}
