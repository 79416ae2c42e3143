/*
 * Declares the reactive payment-method operations: list, vault a card, add, revault, update, set
 * default, upgrade to recoupment and delete, each returning an rx.Observable of a list, a
 * PaymentMethod or a response object.
 */
package com.galrotro.android.sdk.payment;

import com.galrotro.android.sdk.payment.model.Card;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.response.ChangeDefaultPaymentMethodResponse;
import com.galrotro.api.model.response.DeletePaymentMethodResponse;
import com.galrotro.api.model.response.PaymentMethodResponse;
import com.galrotro.api.model.response.PaymentMethodsResponse;

import java.util.List;

import rx.Observable;

public interface RxPaymentMethodsStore {

    Observable<List<PaymentMethod>> list();

    /**
     * Unlike vaultCard, takes an existing PaymentMethod along with the Card and yields a
     * PaymentMethodResponse rather than a bare PaymentMethod.
     */
    Observable<PaymentMethodResponse> revaultPaymentMethod(Card card, PaymentMethod paymentMethod);

    Observable<PaymentMethod> vaultCard(Card card);

    Observable<PaymentMethodResponse> addPaymentMethod(Card card);

    Observable<PaymentMethodResponse> updatePaymentMethod(PaymentMethod paymentMethod);

    Observable<ChangeDefaultPaymentMethodResponse> setDefaultPaymentMethod(PaymentMethod paymentMethod);

    Observable<PaymentMethodsResponse> upgradeToRecoupment(PaymentMethod paymentMethod);

    Observable<DeletePaymentMethodResponse> delete(PaymentMethod paymentMethod);

}
