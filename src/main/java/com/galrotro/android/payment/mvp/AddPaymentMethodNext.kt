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
            // Called directly, and only when the add asked for default: the add above has closed the
            // screen, so an action sent through the presenter would wait for a view that is gone.
            view.onPaymentSetAsDefault(cardPaymentMethodResponse.second.paymentMethod!!)
        }
    }
}
