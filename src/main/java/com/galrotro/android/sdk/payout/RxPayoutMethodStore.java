/*
 * Reactive contract for fetching the current payout method, waiting until it becomes active, and
 * adding or editing one, with each call returning an RxJava 1 Observable of PayoutMethod.
 */
package com.galrotro.android.sdk.payout;

import com.galrotro.api.model.sales.PayoutMethod;
import com.galrotro.api.model.sales.PayoutMethodRequest;

import rx.Observable;

public interface RxPayoutMethodStore {
    Observable<PayoutMethod> payoutMethod();

    Observable<PayoutMethod> activePayoutMethod();

    Observable<PayoutMethod> addPayoutMethod(PayoutMethodRequest request);

    Observable<PayoutMethod> editPayoutMethod(PayoutMethod payoutMethod, PayoutMethodRequest request);
}
