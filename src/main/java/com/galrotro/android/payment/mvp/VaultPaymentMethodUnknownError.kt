/*
 * Stateless view action that reports a vaulting failure outside the Spreedly error paths to the
 * add/edit view.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView

internal object VaultPaymentMethodUnknownError : (PaymentMethodsAddEditUIView) -> Unit {

  override fun invoke(it: PaymentMethodsAddEditUIView) {
    it.onVaultPaymentMethodNonSpreedlyUnknownError()
  }
}
