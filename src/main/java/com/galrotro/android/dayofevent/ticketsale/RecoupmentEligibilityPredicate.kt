/*
 * Filter predicate that keeps only payment methods whose eligibleForRecoupment flag is true.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.api.model.checkout.PaymentMethod
import rx.functions.Func1

internal object RecoupmentEligibilityPredicate : Func1<PaymentMethod, Boolean> {
    override fun call(paymentMethod: PaymentMethod): Boolean {
        return paymentMethod.eligibleForRecoupment
    }
}
