/*
 * Shows one order's status header followed by its detail rows, rendered by the base class's Epoxy
 * controller. On each start it draws the order passed to newInstance at once, then redraws for
 * each matching order in newer event tickets responses. The subscription is tied to the lifecycle
 * and ends at the matching stop.
 */
package com.galrotro.android.dayofevent.orderstatus

import android.os.Bundle
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderViewModel_
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The details of one order: its status header and every detail row. The order shown is the one
 * given to newInstance, replaced by the same order from each newer event tickets response.
 */
internal class OrderStatusDetailsFragment : BaseOrderStatusDetailsDialogFragment() {

    /**
     * Runs on every start. AndroidLifecycleScopeProvider disposes the subscription at onStop, so
     * each start subscribes afresh.
     */
    override fun onStart() {
        super.onStart()
        // Without an order status, nothing is reported or shown.
        val initial = orderStatus ?: return
        analytics.onOrderDetailsShow(eventId, orderId, initial.status)

        val id = eventId
        // Without an event id there is nothing to observe, so only the initial order is shown.
        val updates = if (id == null) {
            Observable.empty()
        } else {
            // Each response is flattened into the statuses whose orderId matches. A response
            // without data or without a match emits nothing; several matches are drawn in turn,
            // and the last one stays.
            eventTicketsRepository.observeData(id)
                .flatMapIterable { data -> data()?.orderStatuses.orEmpty().filter { it.orderId == orderId } }
        }
        // startWith draws the argument's order before the repository emits anything. Models are
        // built upstream and handed to the controller on the main thread.
        updates
            .startWith(initial)
            .map(::buildModels)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(epoxyController::setModels)
    }

    /**
     * Placing the orderId in the header id keeps the id stable across updates, so Epoxy rebinds
     * the header rather than replacing it.
     */
    private fun buildModels(status: OrderStatus): List<EpoxyModel<*>> {
        return listOf(
            OrderStatusHeaderViewModel_()
                .id("orderStatusDetailsHeader", status.orderId)
                .data(status)
                .itemsToShow(emptyList())
                .itemsListener(itemsListener)
                .showDetails(false)
                .showTitleAsMessage(false)
        ) + GenericContentEpoxyTransformer.convert(
            GenericContentContext.OrderStatusDetails(),
            status.orderDetails,
            itemsListener
        )
    }

    companion object {
        /**
         * No ticket group applies here, so it is stored as null, and the order id is taken from
         * the status itself.
         */
        fun newInstance(eventId: String?, orderStatus: OrderStatus): OrderStatusDetailsFragment {
            return OrderStatusDetailsFragment().apply {
                arguments = applyArguments(Bundle(), eventId, null, orderStatus.orderId, orderStatus)
            }
        }
    }
}
