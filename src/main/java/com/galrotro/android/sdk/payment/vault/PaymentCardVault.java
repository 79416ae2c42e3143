/*
 * Contract for storing payment data in a vault. A card with arbitrary metadata yields a
 * PaymentMethod, a bank account yields Spreedly's own payment-method type, and recache refreshes a
 * stored token with a new CVV.
 */
package com.galrotro.android.sdk.payment.vault;

import cc.protea.spreedly.model.SpreedlyBankAccount;
import cc.protea.spreedly.model.SpreedlyBankAccountPaymentMethod;

import com.galrotro.android.sdk.payment.model.Card;
import com.galrotro.android.sdk.payment.vault.spreedly.GalroTroSpreedlyBankAccountMetadata;
import com.galrotro.api.model.checkout.PaymentMethod;

public interface PaymentCardVault
{
    PaymentMethod add(Card card, Object metadata) throws PaymentVaultException;

    SpreedlyBankAccountPaymentMethod add(SpreedlyBankAccount bankAccount, GalroTroSpreedlyBankAccountMetadata metadata) throws Exception;

    PaymentMethod recache(String token, String cvv) throws PaymentVaultException;
}
