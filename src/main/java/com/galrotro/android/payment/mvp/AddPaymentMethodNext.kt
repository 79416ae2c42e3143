package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.android.sdk.payment.model.Card
import com.galrotro.api.model.response.PaymentMethodResponse
import kotlin.Pair

internal class AddPaymentMethodNext(
    val observer: AddPaymentMethodObserver,
    val cardPaymentMethodResponse: Pair<Card, PaymentMethodResponse>,
) : Function1<PaymentMethodsAddEditUIView, Unit> {
    override fun invoke(view: PaymentMethodsAddEditUIView) {
        // Throws if the response has no payment method. Tracking is done before the view is told
        // about the add.
        val eligibleForRecoupment = cardPaymentMethodResponse.second.paymentMethod!!.eligibleForRecoupment
        view.trackPaymentMethodAdded(eligibleForRecoupment, cardPaymentMethodResponse.second.paymentMethod!!.token)

        val card = cardPaymentMethodResponse.first
        view.onPaymentMethodAdded(card, cardPaymentMethodResponse.second.paymentMethod!!)

        if (observer.asDefault) {
            // Sent through the presenter as its own view action rather than called directly, and
            // only when the add asked for default.
            observer.presenter.sendToView {
                it.onPaymentSetAsDefault(cardPaymentMethodResponse.second.paymentMethod!!)
            }
        }
    }
}
