package com.galrotro.api.model.checkout

import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorProvider
import com.galrotro.api.model.response.meta.Meta

/**
 * Only marketSpecificFields may be null. Errors come through ApiErrorProvider.
 */
interface PurchaseApiResponse : ApiErrorProvider<ApiError> {
    val purchase: Purchase
    val availableDeliveryMethods: List<PurchaseDelivery>
    val meta: Meta
    val splits: List<Int>
    val marketSpecificFields: PurchaseSummaryMarketSpecificFields?
}
