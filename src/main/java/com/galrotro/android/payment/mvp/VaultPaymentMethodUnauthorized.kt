/*
 * Stateless view action that tells the add/edit view the vaulting request was unauthorized.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView

internal object VaultPaymentMethodUnauthorized : (PaymentMethodsAddEditUIView) -> Unit {

  override fun invoke(it: PaymentMethodsAddEditUIView) {
    it.onUnauthorized()
  }
}
