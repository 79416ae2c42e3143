/*
 * Read side of a purchase response that implementations fill: the purchase, the offered delivery
 * methods, meta, a list of integer splits and the market-specific fields.
 */
package com.galrotro.api.model.checkout;

import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorProvider;
import com.galrotro.api.model.response.meta.Meta;

import java.util.List;

/**
 * Only marketSpecificFields may be null. Errors come through ApiErrorProvider.
 */
public interface PurchaseApiResponse extends ApiErrorProvider<ApiError> {
    Purchase getPurchase();

    List<PurchaseDelivery> getAvailableDeliveryMethods();

    Meta getMeta();

    List<Integer> getSplits();

    PurchaseSummaryMarketSpecificFields getMarketSpecificFields();
}
