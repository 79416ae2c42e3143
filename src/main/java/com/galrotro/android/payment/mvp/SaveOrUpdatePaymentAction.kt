/*
 * View command that reads the entered card from the view, clears errors on each emission and
 * passes each result to SaveResultHandler, which reads this action's flags and presenter.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.api.model.checkout.PaymentMethod

internal class SaveOrUpdatePaymentAction(
    internal val presenter: PaymentMethodsAddEditPresenterImpl,
    internal val asDefault: Boolean,
    internal val initialPaymentMethod: PaymentMethod?,
    internal val lastCardNumber: String?
) : (PaymentMethodsAddEditUIView) -> Unit {
    override fun invoke(view: PaymentMethodsAddEditUIView) {
        view
            .card()
            .doOnEach(ClearErrorsOnNotification(view))
            .subscribe(SaveResultHandler(this, view))
    }
}
