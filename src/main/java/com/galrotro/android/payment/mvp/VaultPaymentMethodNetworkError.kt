/*
 * Stateless view action that reports a network failure during vaulting to the add/edit view.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView

internal object VaultPaymentMethodNetworkError : (PaymentMethodsAddEditUIView) -> Unit {

  override fun invoke(it: PaymentMethodsAddEditUIView) {
    it.onVaultPaymentMethodNetworkError()
  }
}
