/*
 * Public PaymentClient that only keeps a private PaymentMethodsStore and adds no behaviour.
 */
package com.galrotro.android.sdk.payment

import com.galrotro.android.sdk.payment.vault.PaymentMethodsStore

public class PaymentClientImpl(
    private val paymentMethodsStore: PaymentMethodsStore,
) : PaymentClient
