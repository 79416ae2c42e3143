/*
 * Abstract presenter for adding, deleting and making default a payment method. It binds to a
 * TransferAcceptPaymentMethodsUiView on the factory's main scheduler.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.api.model.checkout.PaymentMethod

internal abstract class TransferAcceptPaymentMethodsPresenter(
    rxSchedulerFactory: RxSchedulerFactory
) : BasePresenter<TransferAcceptPaymentMethodsUiView>(rxSchedulerFactory.main()) {

    abstract fun add(paymentMethod: PaymentMethod)

    abstract fun delete(paymentMethod: PaymentMethod)

    abstract fun setDefault(paymentMethod: PaymentMethod)
}
