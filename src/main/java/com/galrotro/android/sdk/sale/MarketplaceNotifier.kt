package com.galrotro.android.sdk.sale

import com.galrotro.api.model.sales.Sale

/**
 * Shows the host app's notification for a marketplace sale.
 */
interface MarketplaceNotifier {
    fun publishMarketplaceSaleNotification(sale: Sale)
}
