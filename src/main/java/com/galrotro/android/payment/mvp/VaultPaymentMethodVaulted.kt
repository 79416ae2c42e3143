/*
 * View action that carries the card and payment method from a successful vaulting. When invoked,
 * it hands both together to the view's vaulted callback.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.android.sdk.payment.model.Card
import com.galrotro.api.model.checkout.PaymentMethod

internal class VaultPaymentMethodVaulted(private val card: Card,
                                         private val paymentMethod: PaymentMethod)
  : (PaymentMethodsAddEditUIView) -> Unit {

  override fun invoke(it: PaymentMethodsAddEditUIView) {
    it.onPaymentMethodVaulted(card, paymentMethod)
  }
}
