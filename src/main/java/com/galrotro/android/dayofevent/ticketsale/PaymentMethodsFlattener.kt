/*
 * Turns a list of payment methods into an Observable that emits each one in list order, for use as
 * a flatMap function.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.api.model.checkout.PaymentMethod
import rx.Observable
import rx.functions.Func1

internal object PaymentMethodsFlattener : Func1<List<PaymentMethod>, Observable<PaymentMethod>> {
    override fun call(
        paymentMethods: List<PaymentMethod>
    ): Observable<PaymentMethod> {
        return Observable.from(paymentMethods)
    }
}
