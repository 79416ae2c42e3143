/*
 * Stateless view command that tells the view billing info is loading.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView

internal object ShowLoadingBillingInfo : (PaymentMethodsAddEditUIView) -> Unit {
    override fun invoke(view: PaymentMethodsAddEditUIView) {
        view.onLoadingBillingInfo()

    }
}
