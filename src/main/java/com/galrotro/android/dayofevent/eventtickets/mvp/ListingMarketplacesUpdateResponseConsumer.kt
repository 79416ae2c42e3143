/*
 * Shared no-op handler for a marketplaces update response, for callers that need a
 * (MarketplacesUpdateResponse) -> Unit.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.api.model.response.MarketplacesUpdateResponse

@Suppress("ObjectLiteralToLambda")
internal object ListingMarketplacesUpdateResponseConsumer : (MarketplacesUpdateResponse) -> Unit {

    override fun invoke(response: MarketplacesUpdateResponse) = Unit
}
