/*
 * Declares what a presenter bound to PaymentMethodsAddEditUIView offers for adding or editing a
 * payment method and its billing information.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.android.sdk.payment.AddEditMode
import com.galrotro.api.model.checkout.PaymentMethod

interface PaymentMethodsAddEditPresenter : Presenter<PaymentMethodsAddEditUIView> {
    fun setAddEditMode(mode: AddEditMode)
    fun initBillingInfo()
    fun loadBillingInfo(isoCode: String)
    /**
     * The payment method is nullable, so every implementation must also handle a null argument.
     */
    fun loadBillingInfo(prefillFromPaymentMethod: PaymentMethod?)
    fun saveOrUpdatePayment(asDefault: Boolean, initialPaymentMethod: PaymentMethod?, lastCardNumber: String?)
}
