/*
 * Shared view command that returns the add/edit view to its content state.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView

internal val updatePaymentMethodOnEnd: (PaymentMethodsAddEditUIView) -> Unit = { view ->
    view.setStateContent()
}
