/*
 * Adapts an edit-payout step to an RxJava Func1. It takes a bank-account payment method, hands it
 * and the captured request to a static helper on RxPayoutMethodStoreImpl, then emits that same
 * request.
 */
package com.galrotro.android.sdk.payout;

import cc.protea.spreedly.model.SpreedlyBankAccountPaymentMethod;

import com.galrotro.api.model.sales.PayoutMethodRequest;

import rx.functions.Func1;

public final class EditPayoutMethodLambda implements Func1 {
    private final PayoutMethodRequest request;

    public EditPayoutMethodLambda(PayoutMethodRequest request) {
        this.request = request;
    }

    @Override
    public final Object call(Object value) {
        PayoutMethodRequest request = this.request;
        // The cast means any input that is not a SpreedlyBankAccountPaymentMethod throws
        // ClassCastException before the helper runs.
        RxPayoutMethodStoreImpl._lambda$editPayoutMethod$14(request, (SpreedlyBankAccountPaymentMethod) value);
        return request;
    }
}
