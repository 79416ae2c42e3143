/*
 * Zip function that pairs a pricing strategy with a payout method in a Tuple2, strategy first, so
 * both move downstream as one value.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PricingStrategy
import com.galrotro.java.util.Tuple2
import rx.functions.Func2

internal object StrategyMethodPairer :
    Func2<PricingStrategy, PayoutMethod, Tuple2<PricingStrategy, PayoutMethod>> {
    override fun call(pricingStrategy: PricingStrategy, payoutMethod: PayoutMethod): Tuple2<PricingStrategy, PayoutMethod> {
        return Tuple2.create(pricingStrategy, payoutMethod)
    }
}
