/*
 * Signals a vault failure that may carry the Spreedly transaction response, the cause, or both;
 * spreedlyResponse is null when only a cause is given.
 */
package com.galrotro.android.sdk.payment.vault;

import cc.protea.spreedly.model.SpreedlyTransactionResponse;

public class PaymentVaultException extends Exception
{
    public final SpreedlyTransactionResponse spreedlyResponse;

    public PaymentVaultException(SpreedlyTransactionResponse response) {
        super();
        spreedlyResponse = response;
    }

    public PaymentVaultException(Throwable cause, SpreedlyTransactionResponse response) {
        super(cause);
        spreedlyResponse = response;
    }

    public PaymentVaultException(Throwable cause) {
        this(cause, null);
    }
}
