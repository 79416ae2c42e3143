package com.galrotro.android.sdk.sale

import com.galrotro.android.sdk.sale.model.MessageListingClosed
import com.galrotro.android.sdk.sale.model.MessageListingCreated
import com.galrotro.android.sdk.sale.model.MessageListingUpdated
import com.galrotro.android.sdk.sale.model.MessageMarketplaceSale
import rx.Observable

/**
 * Push messages about the user's listings and sales, as the host app receives them.
 */
interface MarketingMessageRouter {
    fun observeListingCloses(): Observable<MessageListingClosed>
    fun observeListingCreates(): Observable<MessageListingCreated>
    fun observeListingUpdates(): Observable<MessageListingUpdated>
    fun observeMarketplaceSales(): Observable<MessageMarketplaceSale>
}
