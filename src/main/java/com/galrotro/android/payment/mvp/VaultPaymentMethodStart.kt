/*
 * Stateless view action that puts the add/edit view into its adding state when vaulting starts.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView

internal object VaultPaymentMethodStart : (PaymentMethodsAddEditUIView) -> Unit {

  override fun invoke(it: PaymentMethodsAddEditUIView) {
    it.setStateAdding()
  }
}
