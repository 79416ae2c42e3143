/*
 * Wraps a PaymentCardVault in RxJava types so that the blocking vault calls run only when
 * subscribed.
 */
package com.galrotro.android.sdk.payment.vault;

import cc.protea.spreedly.model.SpreedlyBankAccount;
import cc.protea.spreedly.model.SpreedlyBankAccountPaymentMethod;

import com.galrotro.android.sdk.payment.model.Card;
import com.galrotro.android.sdk.payment.vault.spreedly.GalroTroSpreedlyBankAccountMetadata;
import com.galrotro.api.model.checkout.PaymentMethod;

import rx.Observable;
import rx.Single;

public class RxPaymentCardVault
{
    private final PaymentCardVault mVaultDelegate;

    public RxPaymentCardVault(PaymentCardVault vaultDelegate) {
        mVaultDelegate = vaultDelegate;
    }

    /**
     * fromCallable defers the call until subscription and delivers any PaymentVaultException
     * through onError. Each new subscription triggers a fresh add.
     */
    public Observable<PaymentMethod> add(final Card card, final Object metadata) {
        return Observable.fromCallable(() -> mVaultDelegate.add(card, metadata));
    }

    /**
     * Bank accounts use Single, so the one result or error arrives exactly once.
     */
    public Single<SpreedlyBankAccountPaymentMethod> add(final SpreedlyBankAccount bankAccount, final GalroTroSpreedlyBankAccountMetadata metadata) {
        return Single.fromCallable(() -> mVaultDelegate.add(bankAccount, metadata));
    }
}
