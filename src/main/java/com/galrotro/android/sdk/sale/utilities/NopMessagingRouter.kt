/*
 * A messaging router whose four observe functions each return Observable.empty(), so subscribers
 * get no messages and are told at once that the stream has completed.
 */
package com.galrotro.android.sdk.sale.utilities

import com.galrotro.android.sdk.sale.MarketingMessageRouter
import com.galrotro.android.sdk.sale.model.MessageListingClosed
import com.galrotro.android.sdk.sale.model.MessageListingCreated
import com.galrotro.android.sdk.sale.model.MessageListingUpdated
import com.galrotro.android.sdk.sale.model.MessageMarketplaceSale
import rx.Observable

public object NopMessagingRouter : MarketingMessageRouter {
    /**
     * The stream completes at once rather than never ending, so operators that wait for
     * completion, such as toList, still finish.
     */
    override fun observeListingCloses(): Observable<MessageListingClosed> = Observable.empty()
    override fun observeListingCreates(): Observable<MessageListingCreated> = Observable.empty()
    override fun observeListingUpdates(): Observable<MessageListingUpdated> = Observable.empty()
    override fun observeMarketplaceSales(): Observable<MessageMarketplaceSale> = Observable.empty()
}
