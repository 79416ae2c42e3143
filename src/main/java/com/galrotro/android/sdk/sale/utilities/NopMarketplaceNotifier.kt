/*
 * A MarketplaceNotifier whose sale notification call does nothing and returns Unit.
 */
package com.galrotro.android.sdk.sale.utilities

import com.galrotro.android.sdk.sale.MarketplaceNotifier
import com.galrotro.api.model.sales.Sale

internal object NopMarketplaceNotifier : MarketplaceNotifier {
    override fun publishMarketplaceSaleNotification(sale: Sale) = Unit
}
