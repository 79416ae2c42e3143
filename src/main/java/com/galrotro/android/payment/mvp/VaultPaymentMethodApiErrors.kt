/*
 * View action that holds a list of API errors and passes it unchanged to the view's vault-error
 * callback when invoked.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.api.model.error.ApiError

internal class VaultPaymentMethodApiErrors(private val errors: List<ApiError>)
  : (PaymentMethodsAddEditUIView) -> Unit {

  override fun invoke(it: PaymentMethodsAddEditUIView) {
    it.onVaultPaymentMethodError(errors)
  }
}
