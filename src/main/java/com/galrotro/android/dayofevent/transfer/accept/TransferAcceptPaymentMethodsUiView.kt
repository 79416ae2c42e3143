/*
 * Defines the states a transfer-accept payment-methods view can be put in, and the single setState
 * call that receives them. Content and ContentAndError carry the method list plus the set of
 * tokens still loading, while Error and ContentAndError carry a PaymentMethodsError.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.mvp.view.UIView
import com.galrotro.api.model.checkout.PaymentMethod

internal interface TransferAcceptPaymentMethodsUiView : UIView {
    sealed class State {
        /**
         * Equality here depends only on the runtime class, so two LoggedOut instances are equal;
         * the data subclasses generate their own field-wise equals and hashCode instead.
         */
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else {
                javaClass == other?.javaClass
            }
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }

        class LoggedOut : State()

        class Loading : State()
        class Empty : State()
        data class Content(
            val paymentMethods: List<PaymentMethod>,
            val loadingTokens: Set<String>
        ) : State()

        data class Error(
            val error: PaymentMethodsError
        ) : State()

        data class ContentAndError(
            val paymentMethods: List<PaymentMethod>,
            val loadingTokens: Set<String>,
            val error: PaymentMethodsError
        ) : State()
    }

    fun setState(state: State)
}
