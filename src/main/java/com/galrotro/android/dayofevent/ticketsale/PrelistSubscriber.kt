/*
 * On each tick of a Long stream, restarts the fragment's prelist request for its ticket group,
 * quantity, price and listing id. The response is paired with that tick's quantity and price.
 * Failed calls are retried with exponential backoff, and results arrive on the main thread. The
 * stream is bound to the fragment's prelist state and goes to the fragment's prelist observer.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.LoggerSubscriber
import com.galrotro.android.rx.RxUtils
import com.galrotro.android.rx.util.RxponentialBackoff
import java.util.concurrent.TimeUnit

internal class PrelistSubscriber(
    internal val owner: TicketSaleFragment,
    tag: String,
    logger: Logger
) : LoggerSubscriber<Long>(tag, logger) {

    override fun onNext(next: Long?) {
        super.onNext(next)

        // The previous request is cancelled before a new one starts, so a response from an earlier
        // tick no longer reaches the observer.
        RxUtils.safeUnsubscribe(owner.subscriptionPrelist)

        // Quantity and price are read at tick time and handed to PrelistTupleFunc with the response.
        val quantity = owner.fragmentState.quantity
        val price = owner.getPriceFromEditPrice()
        val marketplaceListingId = owner.fragmentState.marketplaceListing?.id

        // The new subscription is stored on the fragment so that the next tick can cancel it.
        owner.subscriptionPrelist = owner.run {
            owner.marketplaceController.prelistInfo(
                owner.fragmentState.data.ticketGroupId,
                owner.fragmentState.quantity,
                owner.getPriceFromEditPrice(),
                marketplaceListingId
            )
                .map(PrelistTupleFunc(quantity, price))
                .compose(
                    RxponentialBackoff.backoff(
                        2L, TimeUnit.SECONDS,
                        5, rxSchedulerFactory.computation()
                    )
                )
                .observeOn(rxSchedulerFactory.main())
                .compose(rxBinder.bind(owner, owner.fragmentState.statePrelist))
                .doOnSubscribe(OnSubscribeAction(this@PrelistSubscriber))
                .doOnTerminate(OnTerminateAction(this@PrelistSubscriber))
                .subscribe(owner.getPrelistObserver())
        }
    }
}
